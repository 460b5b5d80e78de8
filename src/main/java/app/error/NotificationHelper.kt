/*
 * Groups UI helpers: posting a push or login notification, turning a publish time into an age
 * string, showing a snackbar above whichever bottom bar is on screen, hiding the soft keyboard and
 * opening a share chooser. The notification path reads an on/off switch and a running counter from
 * AppPrefs. It builds the tap intent from the message's content_type and downloads an optional
 * image. It then saves the message through BookmarkDatabaseHelper, raises the badge flag, and
 * finally posts the notification and stores the new counter. The snackbar path expects the
 * activity to be an ObActivity or a MainActivity, and its action opens the bookmark screen through
 * BookmarkClickListener.
 */
package app.error

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.bookmark.db.BookmarkDatabaseHelper
import app.util.toCapitalizeFirstChar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.messaging.RemoteMessage
import com.grid.official.MainActivity
import com.grid.official.R
import com.grid.official.onboarding.ObActivity
import com.grid.official.splashscreen.SplashActivity
import androidx.navigation.Navigation
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import material.snackbar.SnackbarActionClickListener

class NotificationHelper {
    /**
     * Assigned only inside showPushNotification when an FCM message carries data; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var database: BookmarkDatabaseHelper
    /**
     * Does nothing unless the notificationstatus preference is true. Source "fcm" builds the
     * notification from the message data; any other source builds a fixed login notice that greets
     * name.
     */
    fun showPushNotification(source: String, context: Context, name: String?, data: RemoteMessage?) {
        if (AppPrefs.preferences.getBoolean("notificationstatus", false)) {
            // Each post uses the stored count plus one as its id, so successive notifications
            // don't replace each other and each PendingIntent gets its own request code. The new
            // value is written back only after notify. Example: a stored 4 gives id 5, and 5 is
            // saved.
            val notificationId = AppPrefs.preferences.getInt("countPushNotif", 0) + 1
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mBuilder = NotificationCompat.Builder(
                context,
                R.string.default_notification_channel_id.toString()
            )
            val channelId: String = context.getString(R.string.default_notification_channel_id)
            // On Android O and later this becomes the channel's visible name: it stays "Login" for
            // other sources and is overwritten with the message body for FCM.
            var channelName = "Login"
            mBuilder.setSmallIcon(R.mipmap.ic_launcher)

            if(source=="fcm"){
                // Declared outside the null check so it can still feed channelName when data is
                // null, in which case it stays empty.
                var body = ""
                if (data != null) {
                    val userData = data.data

                    var image = ""
                    var uri = ""
                    var title = ""
                    var contentType = ""

                    // A missing key leaves its field as an empty string, and every later step
                    // works on these strings.
                    if (userData.containsKey("image")) {
                        image = userData["image"].toString()
                    }
                    if (userData.containsKey("uri")) {
                        uri = userData["uri"].toString()
                    }
                    if (userData.containsKey("title")) {
                        title = userData["title"].toString()
                    }
                    if (userData.containsKey("body")) {
                        body = userData["body"].toString()
                    }
                    // Intent routing, image loading and every content setting on the builder
                    // happen only inside this block. A message without content_type is therefore
                    // posted with just the small icon, yet it is still saved below.
                    if (userData.containsKey("content_type")) {
                        contentType = userData["content_type"].toString()
                        // SplashActivity is the default target, and the openPage extra tells it
                        // which screen to open next. Content types other than 00, 01 and 02 reach
                        // it with no openPage extra.
                        var resultIntent: Intent? = Intent(context, SplashActivity::class.java)
                        val bundle = Bundle()
                        if (contentType.equals("00", ignoreCase = true)) {
                            resultIntent!!.putExtra("openPage", "main")
                        } else if (contentType.equals("01", ignoreCase = true)) {
                            // Type 01 decides by host: a uri without site.news.example opens in
                            // the in-app webview, while one containing it opens the detail screen
                            // with the uri in the bundle.
                            if (!uri.contains("site.news.example")) {
                                bundle.putString("uri", uri)
                                resultIntent!!.putExtras(bundle)
                                resultIntent.putExtra("openPage", "webview")
                            } else {
                                if (uri.isEmpty()) {
                                    resultIntent!!.putExtra("openPage", "main")
                                } else {
                                    bundle.putString("uri", uri)
                                    resultIntent!!.putExtras(bundle)
                                    resultIntent.putExtra("openPage", "detail")
                                }
                            }
                        } else if (contentType.equals("02", ignoreCase = true)) {
                            // Type 02 leaves the app: a non-empty uri replaces the splash intent
                            // with an ACTION_VIEW intent that the system resolves, while an empty
                            // one falls back to the main screen.
                            if (uri.isNotEmpty()) {
                                resultIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                            } else {
                                resultIntent!!.putExtra("openPage", "main")
                            }
                        }
                        // NEW_TASK is needed to start an activity from a non-activity context;
                        // CLEAR_TOP removes the activities above an existing instance of the
                        // target.
                        resultIntent!!.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        // FLAG_ONE_SHOT lets the intent fire only once, and using the
                        // per-notification id as the request code keeps earlier pending intents
                        // from being overwritten.
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            notificationId,
                            resultIntent,
                            PendingIntent.FLAG_ONE_SHOT
                        )
                        // An empty or malformed image value leaves url null; a
                        // MalformedURLException is only printed.
                        var url: URL? = null
                        try {
                            if (image.isNotEmpty()) {
                                url = URL(image)
                            }
                        } catch (e: MalformedURLException) {
                            e.printStackTrace()
                        }
                        var bitmap: Bitmap? = null
                        if (url != null) {
                            try {
                                // Downloads and decodes on the calling thread; use closes the
                                // stream even if decoding throws. A failed download or an
                                // undecodable image leaves bitmap null, and the large icon then
                                // falls back to the launcher icon.
                                bitmap = url.openStream().use { BitmapFactory.decodeStream(it) }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        if (pendingIntent != null) {
                            val bigTextStyle = NotificationCompat.BigTextStyle()
                            val sdkVersion = Build.VERSION.SDK_INT
                            // All three API branches apply the same settings: the launcher icon,
                            // the large icon, the title, the body as both collapsed text and
                            // expanded BigTextStyle text, the tap intent, auto-cancel and high
                            // priority.
                            when {
                                sdkVersion < Build.VERSION_CODES.N -> {
                                    mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                                    mBuilder.setLargeIcon(
                                        bitmap ?: BitmapFactory.decodeResource(
                                            context.resources,
                                            R.mipmap.ic_launcher
                                        )
                                    )
                                    mBuilder.setContentTitle(title)
                                    bigTextStyle.bigText(body)
                                    mBuilder.setStyle(bigTextStyle)
                                    mBuilder.setContentIntent(pendingIntent)
                                    mBuilder.setAutoCancel(true)
                                    mBuilder.setContentText(body)
                                    // This priority governs heads-up display only below Android O;
                                    // from O on, the channel importance set further down takes its
                                    // place.
                                    mBuilder.setPriority(Notification.PRIORITY_HIGH)
                                }
                                sdkVersion < Build.VERSION_CODES.O -> {
                                    mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                                    mBuilder.setLargeIcon(
                                        bitmap ?: BitmapFactory.decodeResource(
                                            context.resources,
                                            R.mipmap.ic_launcher
                                        )
                                    )
                                    mBuilder.setContentTitle(title)
                                    bigTextStyle.bigText(body)
                                    mBuilder.setStyle(bigTextStyle)
                                    mBuilder.setContentIntent(pendingIntent)
                                    mBuilder.setAutoCancel(true)
                                    mBuilder.setContentText(body)
                                    mBuilder.setPriority(Notification.PRIORITY_HIGH)
                                }
                                else -> {
                                    mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                                    mBuilder.setLargeIcon(
                                        bitmap ?: BitmapFactory.decodeResource(
                                            context.resources,
                                            R.mipmap.ic_launcher
                                        )
                                    )
                                    mBuilder.setContentTitle(title)
                                    bigTextStyle.bigText(body)
                                    mBuilder.setStyle(bigTextStyle)
                                    mBuilder.setContentIntent(pendingIntent)
                                    mBuilder.setAutoCancel(true)
                                    mBuilder.setContentText(body)
                                    mBuilder.setPriority(Notification.PRIORITY_HIGH)
                                }
                            }
                        }
                    }
                    //Save Notification
                    database = BookmarkDatabaseHelper.getInstance(context)
                    // Builds the stored timestamp by printing the current time with Date.toString,
                    // parsing it back and reformatting it. The result is epoch milliseconds
                    // truncated to whole seconds, so a time ending in .734 seconds is stored as
                    // .000.
                    val calendar = Calendar.getInstance()
                    val datetimeNotif: String = calendar.time.toString()
                    val inFormat: SimpleDateFormat? = SimpleDateFormat(
                        "EEE MMM dd HH:mm:ss zzzz yyyy",
                        Locale.US
                    )
                    val toFormat: SimpleDateFormat? = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.US
                    )
                    val date: Date? = inFormat?.parse(datetimeNotif)
                    val time: String? = toFormat?.format(date)
                    val published: Date? = toFormat?.parse(time)
                    val timestamp: Long? = published?.getTime()
                    // Passes uri as both of the first two arguments, then title, body, timestamp,
                    // image and the tag "notif". The timestamp goes through as null if any parse
                    // step above yielded null.
                    database.toggleBookmark(uri,uri,title,body,timestamp,image,"notif")
                    // Marks that an unread notification exists and passes true to the badge
                    // callback; the safe call skips the callback when none is registered.
                    val prefs = AppPrefs.preferences.edit()
                    prefs.putBoolean("badgeNotifStatus", true)
                    AppPrefs.notificationBadgeCallback?.invoke(true)
                    prefs.apply()
                }
                channelName = body
            }else{
                // The login notice sets priority LOW and then MAX, and the later call is the one
                // that takes effect.
                mBuilder.setAutoCancel(true)
                mBuilder.setPriority(Notification.PRIORITY_LOW)
                mBuilder.setWhen(System.currentTimeMillis())
                mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                mBuilder.setContentTitle(channelName)
                mBuilder.setContentText("Selamat " + name?.let { it.toCapitalizeFirstChar() } + ", Anda berhasil login")
                mBuilder.setPriority(Notification.PRIORITY_MAX)
            }

            // Channels exist only from Android O. Creating the channel on every post is allowed
            // because re-creating an existing id updates its name instead of adding a second
            // channel, so the name follows the latest post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel =
                    NotificationChannel(channelId, channelName, importance)
                mNotificationManager?.createNotificationChannel(mChannel)
                mBuilder.setChannelId(channelId)
            }
            // Posting with a fresh id adds a new entry instead of replacing the previous one.
            mNotificationManager?.notify(notificationId, mBuilder.build())
            val prefs = AppPrefs.preferences.edit()
            prefs.putInt("countPushNotif",notificationId)
            prefs.apply()
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" publish time into an age string. Under a day it shows seconds,
     * minutes or hours ago; otherwise it shows the date as "dd MMM yyyy, HH:mm" followed by WIB.
     * Example: a time published 2 h 30 min ago gives millis 9,000,000, seconds 9000, minutes 150,
     * hours 2 and days 0, so the result is "2 jam yang lalu".
     */
    fun formatRelativeTime(publishedDate: String): String {
        val calendar = Calendar.getInstance()
        val nowTime: Long = calendar.time.time
        val inFormat: SimpleDateFormat? =
            SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US)
        val now = inFormat?.parse(Calendar.getInstance().time.toString())
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // An empty input is replaced by the current time in the same format, so the parse succeeds
        // and the age comes out as 0 seconds.
        var finalTime =
            if (publishedDate == "") formatter.format(now).toString() else publishedDate
        val startDate = formatter.parse(finalTime) //first date
        val millis: Long = nowTime - startDate!!.time
        val seconds = millis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        var timeString: String
        // Integer division truncates each unit, and only the largest non-zero unit under a day is
        // shown; for example, 59 minutes 59 seconds yields 59 minutes.
        if (days > 0) {
            timeString = "changeFormat"
        } else {
            if (hours > 0) {
                timeString = java.lang.Long.toString(hours) + " jam yang lalu"
            } else if (minutes > 0) {
                timeString = java.lang.Long.toString(minutes) + " menit yang lalu"
            } else {
                timeString = java.lang.Long.toString(seconds) + " detik yang lalu"
            }
        }
        // changeFormat only carries the choice to this step. For ages of a day or more, the
        // original string is parsed again and shown as an absolute date with the WIB suffix, with
        // no time-zone conversion.
        if (timeString == "changeFormat") {
            val formatter: SimpleDateFormat? = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.US
            )
            val date = formatter?.parse(publishedDate)
            val myFormat = "dd MMM yyyy, HH:mm"
            val sdf: SimpleDateFormat? = SimpleDateFormat(myFormat, Locale.US)
            timeString =
                sdf?.format(date) + " WIB"
        }
        return timeString
    }

    /**
     * Shows title as a snackbar on the activity's content view, anchored above the bottom bar
     * whenever that bar is visible. A non-null textAction adds an action labelled from that string
     * resource that opens the bookmark screen; a null one shows only the message.
     */
    fun showSnackbar(
        activity: Activity,
        title: Int,
        textAction: Int?,
        length: Int
    ) {
        val view = activity.window.decorView.findViewById<View>(android.R.id.content)
        val bottomArea: View
        // An ObActivity uses its bottombox view as the bottom area.
        bottomArea = if (activity is ObActivity) {
            activity.findViewById<View>(R.id.bottombox)
        } else {
            // Any activity other than ObActivity must be a MainActivity, or the cast throws. The
            // text of navController.currentDestination containing "detail" picks detailBottomNav.
            activity.findViewById<View>(if ((activity as MainActivity).navController.currentDestination.toString()
                    .contains("detail")
            ) R.id.detailBottomNav else R.id.bottomNav)
        }
        if (textAction != null) {
            val visibility: Int = bottomArea.visibility
            val snackbar = Snackbar.make(view, title, length)
            if (visibility == View.VISIBLE) {
                snackbar.setAnchorView(bottomArea)
            }
            val listener = BookmarkClickListener(activity)
            // The label is read through the snackbar's context. An empty label hides the action
            // view and clears its click handler, but setAction is still called.
            val text = snackbar.context.getText(textAction)
            // Reaches the action button directly through the snackbar's content layout, taken as
            // the first child of the snackbar view; the cast throws if that child is not a
            // SnackbarContentLayout.
            val actionView =
                ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
            if (!TextUtils.isEmpty(text)) {
                snackbar.setAction(text, listener)
                actionView.visibility = View.VISIBLE
                actionView.text = text
                actionView.setOnClickListener(SnackbarActionClickListener(snackbar, listener))
            } else {
                actionView.visibility = View.GONE
                actionView.setOnClickListener(null)
                snackbar.setAction(text, listener)
            }
            val actionTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_action)
            // Shows the action label in the case it was written in, instead of all caps.
            actionTextView.isAllCaps = false
            snackbar.show()
        } else {
            val snackbar: Snackbar
            // The two branches build the same snackbar and differ only in the anchor.
            if (bottomArea.visibility == View.VISIBLE) {
                snackbar = Snackbar.make(view, title, length)
                snackbar.setAnchorView(bottomArea)
            } else {
                snackbar = Snackbar.make(view, title, length)
            }
            snackbar.show()
        }
    }

    /**
     * Opens the bookmark screen through the given activity's nav host; findNavController throws if
     * the activity's layout has no nav_host_fragment.
     */
    class BookmarkClickListener(private val activity: Activity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
            navController.navigate(R.id.bookmarkFragment, null, null)
        }

    }

    /**
     * Hides the soft keyboard for whichever view holds focus; with no focused view, a null window
     * token is passed.
     */
    fun hideKeyboard(activity: FragmentActivity?) {
        val inputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity!!.currentFocus
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Opens the system share chooser with link as plain text. It expects an activity context,
     * since the chooser intent carries no FLAG_ACTIVITY_NEW_TASK.
     */
    fun shareLink(context: Context, link: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        context.startActivity(Intent.createChooser(sendIntent, "Share With"))
    }
}

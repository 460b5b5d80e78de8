/*
 * Shows the account screen and keeps it in step with stored preferences: login state, user name,
 * email and photo, notification switch, theme label and an update alert. onViewCreated wires the
 * buttons and installs the global AppPrefs callbacks, and onResume rebuilds the visible state from
 * AppPrefs on every return, so changes made on other screens show up here. Logout runs through a
 * confirmation dialog into showLoggedOutState, first signing out of Google Sign-In when that login
 * was used. The photo callback is set in onViewCreated and cleared in onDestroyView.
 */
package com.grid.official.account

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.account.version.AppVersionCallback
import app.analytics.AnalyticsLogger
import app.error.AppPrefs
import app.network.ApiClient
import app.util.toCapitalizeFirstChar
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.grid.official.BuildConfig
import com.grid.official.MainActivity
import com.grid.official.R
import com.grid.official.firebase.GridFirebaseMessagingService

class AccountFragment : Fragment() {
    /**
     * Assigned only in onResume, and only when AppPrefs.getGoogleLogin() is true. The logout
     * handler reads it only when the stored "googleLogin" flag is true, so those two checks must
     * agree, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    val messagingService = GridFirebaseMessagingService()
    /**
     * Lazy because requireContext() throws before the fragment is attached; the first use is in
     * onViewCreated, when a context exists.
     */
    private val analytics: AnalyticsLogger by lazy { AnalyticsLogger(requireContext()) }
    private val repository = ApiClient()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_account, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val notification: SwitchMaterial = view.findViewById(R.id.notification)
        // Set before the change listener below is attached, so restoring the stored value does not
        // call subscribe or unsubscribe.
        notification.isChecked = AppPrefs.preferences.getBoolean("notificationstatus", false)


        // Placeholder button
        view.findViewById<TextView>(R.id.comment).setOnClickListener(PlaceholderClickListener.commentListener)
        // Each of these shares one companion instance per type instead of allocating a new
        // listener per view.
        view.findViewById<TextView>(R.id.history).setOnClickListener(PlaceholderClickListener.historyListener)
        view.findViewById<TextView>(R.id.like).setOnClickListener(PlaceholderClickListener.likeListener)
        view.findViewById<TextView>(R.id.help).setOnClickListener(PlaceholderClickListener.helpListener)

        // Fires on every change to isChecked, including the programmatic one in onResume, because
        // this listener is already attached by then.
        view.findViewById<SwitchMaterial>(R.id.notification).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                messagingService.subscribeToNotifications()
            } else {
                messagingService.unsubscribeFromNotifications()
            }
        }

        // Global hook, so the fragment and its view stay reachable through AppPrefs until
        // onDestroyView sets it back to null.
        AppPrefs.userPpCallback = { url: String -> UserPhotoLoader(this, view).invoke(url); Unit }

        // Each NavigationClickListener gets a type constant that picks its branch in onClick, plus
        // this fragment for navigation and starting activities.
        view.findViewById<TextView>(R.id.accountLoginButton).setOnClickListener(
            NavigationClickListener(
                NavigationClickListener.LOGIN_CLICK_LISTENER,
                this
            )
        )
        view.findViewById<RelativeLayout>(R.id.accountSetAppTheme).setOnClickListener(
            NavigationClickListener(
                NavigationClickListener.APP_THEME_CLICK_LISTENER,
                this
            )
        )
        view.findViewById<TextView>(R.id.update_alert).setOnClickListener(
            NavigationClickListener(
                NavigationClickListener.UPDATE_CLICK_LISTENER,
                this
            )
        )
        view.findViewById<TextView>(R.id.createAccount).setOnClickListener(
            NavigationClickListener(
                NavigationClickListener.REGISTER_CLICK_LISTENER,
                this
            )
        )
        view.findViewById<TextView>(R.id.bookmark).setOnClickListener(
            NavigationClickListener(
                NavigationClickListener.BOOKMARK_CLICK_LISTENER,
                this
            )
        )
        view.findViewById<TextView>(R.id.interest).setOnClickListener(
            NavigationClickListener(
                NavigationClickListener.INTEREST_CLICK_LISTENER,
                this
            )
        )
        view.findViewById<TextView>(R.id.fontsize).setOnClickListener(
            NavigationClickListener(
                NavigationClickListener.FONTSIZE_CLICK_LISTENER,
                this
            )
        )
        view.findViewById<TextView>(R.id.report).setOnClickListener(
            NavigationClickListener(
                NavigationClickListener.REPORT_CLICK_LISTENER,
                this
            )
        )
        view.findViewById<TextView>(R.id.aboutApp).setOnClickListener(
            NavigationClickListener(
                NavigationClickListener.ABOUT_CLICK_LISTENER,
                this
            )
        )

        view.findViewById<TextView>(R.id.accountLogout).setOnClickListener {
            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.DialogType2Red)
            builder.setTitle(R.string.logout)
            builder.setMessage(R.string.logout_confirmation)
            builder.setPositiveButton(R.string.logout) { _, _ ->
                if (AppPrefs.preferences.getBoolean("googleLogin", false)) {
                    // signOut is asynchronous, so the flag is cleared and the layout switched only
                    // in the completion listener, which may run after this view is gone.
                    googleSignInClient
                        .signOut()
                        .addOnCompleteListener {
                            val editor = AppPrefs.preferences.edit()
                            editor.putBoolean("googleLogin", false)
                            editor.apply()

                            showLoggedOutState(this)
                        }
                } else {
                    showLoggedOutState(this)
                }
            }
            // No-op listener; the dialog still dismisses itself when the button is pressed.
            builder.setNegativeButton(R.string.cancel, EmptyDialogClickListener)
            builder.show()
        }

        val currentTheme : TextView = view.findViewById(R.id.accountCurrentAppTheme)

        // Default theme status: 0 on Android 9 and newer, 1 below
        val darkModeStatus: Int = AppPrefs.preferences.getInt(
            "darkModeStatus",
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 0 else 1
        )
        // Any value other than 0 or 1 maps to dark mode; for example, 2 shows R.string.darkmode.
        val themeStringResource: Int = when (darkModeStatus) {
            0 -> R.string.system_ui
            1 -> R.string.lightmode
            else -> R.string.darkmode
        }
        currentTheme.text = resources.getString(themeStringResource)
        // Repeats the mapping above, so the two when blocks must change together. It looks the
        // label up with requireView() at call time instead of capturing currentTheme, and that
        // call throws if the fragment has no view then.
        val darkModeStatusListener = (
            object : Function1<Int, Unit> {
                override fun invoke(darkModeStatus : Int) {
                    val currentTheme: TextView = requireView().findViewById(R.id.accountCurrentAppTheme)
                    val themeStringResource : Int = when (darkModeStatus) {
                        0 -> R.string.system_ui
                        1 -> R.string.lightmode
                        else -> R.string.darkmode
                    }
                    currentTheme.text = resources.getString(themeStringResource)
                }
            }
        )
        // Replaces any earlier global theme callback, so only the most recent view gets label
        // updates.
        AppPrefs.darkModeStatusCallback = { darkModeStatusListener(it); Unit }

        // getAppUpdate may return null, and then no request is sent. The response goes to
        // AppVersionCallback, which receives this fragment.
        val call = repository.getAppUpdate()
        call?.enqueue(AppVersionCallback(this))

        analytics.logOpenScreen("Profile", "")
    }

    override fun onDestroyView() {
        // The photo listener holds this fragment and its view; onViewCreated installs it again.
        AppPrefs.userPpCallback = null
        super.onDestroyView()
    }

    /**
     * Kept static and given the fragment explicitly, so async completions that only hold a
     * reference can call it.
     */
    companion object {
        /**
         * Clears stored user fields and selections, switches the views to the logged-out layout,
         * then notifies the activity. A Google signOut can complete after the user has left, so
         * views and activity are used only while they are still there; onResume shows the
         * logged-out layout on return.
         */
        fun showLoggedOutState(fragment: AccountFragment) {
            // Clears the stored user fields and the source and category selections, so a later
            // login starts with no earlier choices.
            AppPrefs.setLoginStatus(false)
            AppPrefs.setUserId("")
            AppPrefs.setUserName("")
            AppPrefs.setUserEmail("")
            AppPrefs.setUserVendor("")
            AppPrefs.setUserPP("")
            AppPrefs.setSelectedSource("")
            AppPrefs.setSelectedCategory("")

            // Views are touched only while the fragment still has a view. The activity is told
            // through fetchUserId only when it is a MainActivity; otherwise that step is skipped.
            if (fragment.view != null) {
                val loggedInBox: LinearLayout = fragment.requireView().findViewById(R.id.accountUserBox)
                loggedInBox.visibility = View.GONE

                val loginBtn: TextView = fragment.requireView().findViewById(R.id.accountLoginButton)
                loginBtn.visibility = View.VISIBLE

                val createAccount: TextView = fragment.requireView().findViewById(R.id.createAccount)
                createAccount.visibility = View.VISIBLE

                val viewCreateAccount: View = fragment.requireView().findViewById(R.id.viewCreateAccount)
                viewCreateAccount.visibility = View.VISIBLE

                val logoutButton: TextView = fragment.requireView().findViewById(R.id.accountLogout)
                logoutButton.visibility = View.GONE
            }

            (fragment.activity as? MainActivity)?.fetchUserId()
        }
    }

    /**
     * All account state is re-read here rather than kept from onViewCreated, because login, photo
     * or version info can change while this screen is in the back stack.
     */
    override fun onResume() {
        super.onResume()

        val notification: SwitchMaterial = requireView().findViewById(R.id.notification)
        notification.isChecked = AppPrefs.getNotificationStatus()

        if (AppPrefs.getGoogleLogin()) {
            val signInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()

            // A Google client is built only for Google logins. It asks for the email scope on top
            // of the default sign-in.
            googleSignInClient = GoogleSignIn.getClient(requireContext(), signInOptions)
        }

        // When nothing is stored, the default "1.0.0" is compared against the installed version.
        val appNewVersionName: String? = AppPrefs.preferences.getString("appsVersion", "1.0.0")

        // Quotes are removed and the parts between dots are compared as integers from the left, a
        // missing part counting as 0. For example, "1.10" is newer than VERSION_NAME "1.9.2", so
        // the alert shows. Any other character left in either string makes toInt throw.
        val newVersionParts : List<Int>? = appNewVersionName?.replace("\"", "")?.split(".")?.map { it.toInt() }
        // Parsed the same way as the stored version. A suffix such as "-debug" in VERSION_NAME
        // makes toInt throw on every resume.
        val currentVersionParts : List<Int> = BuildConfig.VERSION_NAME.split(".").map { it.toInt() }
        // Compares index by index up to the longer list and keeps the first non-zero result. For
        // example, "1.2" against "1.2.0" pads to 1,2,0 and gives 0,0,0, so newer is 0 and the
        // alert stays hidden.
        val newer: Int = (0 until maxOf(newVersionParts!!.size, currentVersionParts.size))
            .map { newVersionParts.getOrElse(it) { 0 }.compareTo(currentVersionParts.getOrElse(it) { 0 }) }
            .firstOrNull { it != 0 } ?: 0

        // Only a strictly newer stored version shows the alert; an equal or older one hides it.
        if (newer > 0) {
            requireView().findViewById<TextView>(R.id.update_alert).visibility = View.VISIBLE
        } else {
            // Hide
            requireView().findViewById<TextView>(R.id.update_alert).visibility = View.GONE
        }

        // Counts as logged out when either the login flag is false or the user id is null or
        // empty, so a true flag with a cleared id still shows the login layout.
        if (!AppPrefs.getLoginStatus() || AppPrefs.getUserId().isNullOrEmpty()) {
            // User not logged in
            requireView().findViewById<LinearLayout>(R.id.accountUserBox).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.accountLogout).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.accountLoginButton).visibility = View.VISIBLE
            // The login text is reset on each resume in case the button label was changed while
            // logged in.
            requireView().findViewById<TextView>(R.id.accountLoginButton).text = resources.getText(R.string.login)
            requireView().findViewById<TextView>(R.id.createAccount).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.viewCreateAccount).visibility = View.VISIBLE
        } else {
            // User logged in
            requireView().findViewById<TextView>(R.id.accountLogout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.accountLoginButton).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.accountUserBox).visibility = View.VISIBLE

            // The stored name has its first character capitalized and is then placed into the
            // R.string.account_name format.
            requireView().findViewById<TextView>(R.id.accountUsername).text =
                getString(
                    R.string.account_name,
                    AppPrefs.preferences.getString("userName", "").toString().toCapitalizeFirstChar()
                )
            requireView().findViewById<TextView>(R.id.accountUserEmail).text = AppPrefs.getUserEmail()
            requireView().findViewById<TextView>(R.id.createAccount).visibility = View.GONE
            requireView().findViewById<View>(R.id.viewCreateAccount).visibility = View.GONE



            // Load user photo
            if (AppPrefs.getUserPP() != "") {
                // The background thread only posts a block to the UI thread; the Glide request and
                // both requireView() lookups run there. If the activity is already null, nothing
                // is loaded.
                Thread {
                    (activity)?.runOnUiThread{
                        Glide.with(requireActivity())
                            .load(AppPrefs.preferences.getString("userPP", ""))
                            .centerCrop()
                            .centerInside()
                            .placeholder(R.drawable.ic_account)
                            .into(requireView().findViewById<ImageView>(R.id.accountUserImage))
                    }
                }.start()
            }
        }
    }
}

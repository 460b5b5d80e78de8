/*
 * Hosts the app's navigation graph behind a toolbar and a bottom navigation bar. It shows a rate
 * dialog, loads interstitial ads and fetches a user id. onCreate applies the saved or system theme
 * before inflating the layout, then wires the NavController to the action bar and bottom bar and
 * updates launch counters kept in AppPrefs. Destination changes toggle the bottom bar, log screens
 * and may load an ad. The menu registers a badge callback in AppPrefs that onDestroy clears.
 * Notification extras arrive through the activity intent, which onNewIntent replaces and onResume
 * consumes once by navigating and then nulling it.
 */
package com.grid.official

import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.bookmark.db.BookmarkDatabaseHelper as DatabaseHelper
import app.core.InterstitialAdListener
import app.core.NoOpClickListener
import app.core.RateAppClickListener
import app.core.VisibilityRunnable
import app.error.AppPrefs
import app.error.NotificationHelper
import app.network.ApiClient
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonElement
import com.grid.official.discovery.DiscoveryFragment
import com.grid.official.foryou.ForYouFragment
import com.grid.official.video.VideoFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The activity registers itself as both listeners in onCreate, so destination changes and
 * bottom-tab reselections are routed to the overrides below.
 */
class MainActivity: AppCompatActivity(), NavController.OnDestinationChangedListener, BottomNavigationView.OnNavigationItemReselectedListener {
    /**
     * onCreate fills this builder with the slide animations; onResume builds its own NavOptions
     * with the same four animations.
     */
    private val navOptionsBuilder: NavOptions.Builder = NavOptions.Builder()
    /**
     * The three tab roots are top-level, so the toolbar shows no Up arrow on them and navigateUp
     * stops there instead of popping between tabs.
     */
    private val appBarConfiguration: AppBarConfiguration by lazy {
        // Top level destination
        val topLevelDestinations = setOf(
            R.id.foryouFragment,
            R.id.discoveryFragment,
            R.id.videoFragment
        )
        AppBarConfiguration(topLevelDestinations)
    }

    /**
     * Built lazily from the application context rather than the activity.
     */
    val analyticsLogger: AnalyticsLogger by lazy {
        AnalyticsLogger(this@MainActivity.applicationContext)
    }
    /**
     * Cleared after the first interstitial load and never set back, so at most one ad load happens
     * per activity instance.
     */
    private var shouldShowInterstitial = true
    /**
     * Lazy because the nav host view only exists after setContentView; the first access in
     * onCreate comes after that call.
     */
    val navController: NavController by lazy { findNavController(R.id.nav_host_fragment) }
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * Created with the activity; fetchUserId skips the request when its commentApi is null.
     */
    private val apiService = ApiClient()
    private val notificationHelper = NotificationHelper()
    /**
     * Assigned only on launches after the first, inside onCreate, and read only there; reading it
     * before assignment would throw.
     */
    private lateinit var databaseHelper: DatabaseHelper

    /**
     * Requests a user id only when none is stored (missing key reads as ""), so it runs on each
     * launch until a response has stored a non-empty id.
     */
    fun fetchUserId() {
        val sharedPrefs = AppPrefs.preferences

        val currentUserId = sharedPrefs.getString("userId", "")
        if(currentUserId == "") {
            apiService.commentApi?.getActivity()?.enqueue(object : Callback<JsonElement> {
                override fun onFailure(
                    call: Call<JsonElement>,
                    t: Throwable
                ) {
                    Timber.d("Get Ukid Failed")
                    // The request URL is taken from the failed call so the analytics event shows
                    // which endpoint failed.
                    analyticsLogger.logApiCallFailure("MainActivity", call.request().url().toString(), "${t.message}")
                }

                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>
                ) {
                    try {
                        // Unsuccessful responses store nothing, so the empty id stays and the next
                        // launch retries.
                        if(response.isSuccessful){
                            val responseBody = response.body()
                            val ukidJsonObject = responseBody?.asJsonObject?.get("ukid")
                            // When the body has no "ukid" field, null is written, and
                            // SharedPreferences treats a null string as removing the key, so later
                            // reads fall back to "" again.
                            val ukid = if(responseBody?.asJsonObject != null && ukidJsonObject != null){ ukidJsonObject.asString }else{ null }
                            AppPrefs.preferences.edit { putString("userId", ukid) }
                        }
                    }catch(e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Forwards to the activity's analytics logger.
     */
    fun logError(screenName: String, errorUrl: String, errorMessage: String){
        analyticsLogger.logApiCallFailure(screenName, errorUrl, errorMessage)
    }

    /**
     * The title check runs after the logo check and overrides its title visibility:
     * updateHeader(true, "News") shows both logo and title, while updateHeader(false, "") hides
     * both.
     */
    fun updateHeader(isLogoDisplayed: Boolean, titleScreen: String) {
        val logoLayout = findViewById<ImageView>(R.id.gridLogo)
        val screenTitle = findViewById<TextView>(R.id.screenTitle)

        if(isLogoDisplayed) {
            logoLayout.visibility = View.VISIBLE
            screenTitle.visibility = View.GONE
        } else {
            logoLayout.visibility = View.GONE
            screenTitle.visibility = View.VISIBLE
        }
        if(titleScreen == ""){
            screenTitle.visibility = View.GONE
        }else {
            screenTitle.visibility = View.VISIBLE
            screenTitle.text = titleScreen
        }
    }

    /**
     * The theme must be chosen before super.onCreate and setContentView, otherwise the already
     * inflated views keep the manifest theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the stored theme, or follow the system night mode
        when (AppPrefs.getDarkModeStatus()) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                AppPrefs.setDarkTheme(false)
                setTheme(R.style.LightTheme)
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                AppPrefs.setDarkTheme(true)
                setTheme(R.style.DarkTheme)
            }
            // Only the stored value 0 falls back to the system setting; any value matching none of
            // the three branches leaves the manifest theme and the dark flag untouched.
            0 -> {
                // If the system night mode is undefined, neither branch matches and the theme is
                // left unchanged.
                when (resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
                    UI_MODE_NIGHT_NO -> {
                        AppPrefs.setDarkTheme(false)
                        setTheme(R.style.LightTheme)
                    }
                    UI_MODE_NIGHT_YES -> {
                        AppPrefs.setDarkTheme(true)
                        setTheme(R.style.DarkTheme)
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.mainToolbar)
        setSupportActionBar(toolbar)
        // Uses appBarConfiguration so the toolbar shows Up only on non-tab destinations.
        setupActionBarWithNavController(navController, appBarConfiguration)

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNav)
        bottomNavigationView.setupWithNavController(navController)
        // Set after setupWithNavController, so reselecting the current tab reaches
        // onNavigationItemReselected instead of the default handling.
        bottomNavigationView.setOnNavigationItemReselectedListener(this)

        // Any destination already shown is reported to the listener right away, so the bottom bar
        // and logging are set for the start screen.
        navController.addOnDestinationChangedListener(this)
        // The header uses the custom logo and title views (see updateHeader), so the default title
        // is hidden.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // To animate Fragment to Fragment
        navOptionsBuilder.setEnterAnim(R.anim.nav_slide_enter_anim)
        navOptionsBuilder.setExitAnim(R.anim.nav_slide_exit_anim)
        navOptionsBuilder.setPopEnterAnim(R.anim.nav_slide_pop_enter_anim)
        navOptionsBuilder.setPopExitAnim(R.anim.nav_slide_pop_exit_anim)

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this)
        MobileAds.setAppVolume(0.5f)

        // Fetch the user id if none is stored yet
        fetchUserId()

        // Rate app
        val googlePlayInterval = AppPrefs.preferences.getInt("googlePlayInterval",4)
        val googlePlayIsRated = AppPrefs.preferences.getBoolean("googlePlayisRated",false)
        val googlePlayRate = AppPrefs.preferences
        if(!googlePlayIsRated){
            val newRate = googlePlayRate.getInt("googlePlayRate",0)+1
            if(newRate < googlePlayInterval){
                AppPrefs.preferences.edit { putInt("googlePlayRate",newRate) }
            }else{
                val newInterval = googlePlayInterval*2
                AppPrefs.preferences.edit { putInt("googlePlayInterval",newInterval) }
                AppPrefs.preferences.edit { putInt("googlePlayRate",0) }
                val builder = MaterialAlertDialogBuilder(this, R.style.DialogType1)
                builder.setTitle(R.string.dialog_rate_title)
                builder.setMessage(R.string.dialog_rate_message)
                builder.setPositiveButton(R.string.dialog_rate_agree, RateAppClickListener(this))
                builder.setNegativeButton(R.string.later, NoOpClickListener.INSTANCE)
                builder.show()
            }
        }

        // The first launch only clears the flag; every later launch deletes bookmarks matching
        // ("notif", "y").
        val sharedPreferences = AppPrefs.preferences
        val firstTimeOpenApps = sharedPreferences.getBoolean("firstTimeOpenApps", true)
        if(firstTimeOpenApps){
            sharedPreferences.edit {
                putBoolean("firstTimeOpenApps", false)
            }
        }else{
            databaseHelper = DatabaseHelper.getInstance(this)
            databaseHelper.deleteBookmarks("notif", "y")
        }

    }

    /**
     * Builds the account and notification items, shows or hides the badge from the stored flag and
     * registers a callback so later badge changes update the same view.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.account_toolbar, menu)
        // Get the reference of the menu items
        val accountItem = menu?.findItem(R.id.accountToolbar)
        val notificationItem = menu?.findItem(R.id.notificationToolbar)
        // Used to control the visibility of notivication badge
        val menuView = notificationItem?.actionView
        val notifBadge = menuView?.findViewById<ImageView>(R.id.notifBadge)
        // Enhance `menuView` with a clickListener
        menuView?.setOnClickListener { onOptionsItemSelected(notificationItem!!) }

        // Consume the value from preferences for the first time
        val isBadgeNotifRead = AppPrefs.preferences.getBoolean("badgeNotifStatus", false)
        if(isBadgeNotifRead){
            notifBadge?.visibility = View.VISIBLE
        }else{
            notifBadge?.visibility = View.GONE
        }
        // The callback is replaced on every menu creation and holds this activity until onDestroy.
        AppPrefs.notificationBadgeCallback = { isActive: Boolean ->
            runOnUiThread(VisibilityRunnable(app.core.ImageViewHolder(notifBadge), isActive))
            Unit
        }

        // Check current navContoller graph destination
        if(navController.currentDestination.toString().contains("foryou") || navController.currentDestination.toString().contains("discovery") || navController.currentDestination.toString().contains("video") || navController.currentDestination.toString().contains("account") || navController.currentDestination.toString().contains("detail") || navController.currentDestination.toString().contains("detailcomment")) {
            accountItem?.isVisible = true
            notificationItem?.isVisible = true
        }else {
            accountItem?.isVisible = false
            notificationItem?.isVisible = false
        }
        // Every menu rebuild resets the header to the logo with no title.
        updateHeader(true, "")
        return super.onCreateOptionsMenu(menu)
    }


    override fun onNavigationItemReselected(item: MenuItem) {
        // Only the three tab ids are handled; any other reselected item returns at once.
        val bottomNavigationOrderId = when (item.itemId) {
            R.id.foryouFragment -> R.id.foryouFragment
            R.id.discoveryFragment -> R.id.discoveryFragment
            R.id.videoFragment -> R.id.videoFragment
            else -> return
        }
        try {
            val navHostFragment: Fragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            // The nav host's primary navigation fragment is the destination currently on screen.
            val currentFragment: Fragment? = navHostFragment.childFragmentManager.primaryNavigationFragment
            val isProperFragment = when(item.itemId) {
                R.id.foryouFragment -> currentFragment is ForYouFragment
                R.id.discoveryFragment -> currentFragment is DiscoveryFragment
                else -> currentFragment is VideoFragment
            }
            // When the tab's own root screen is showing, reselecting scrolls its list to the top;
            // otherwise a deeper screen is on top, so the stack is popped back to the tab root.
            if (isProperFragment) {
                // Scroll the list of the already shown tab back to the top
                val recyclerView: RecyclerView? = when(currentFragment) {
                    is ForYouFragment -> currentFragment.view?.findViewById(R.id.forYouRecyclerView)
                    is DiscoveryFragment -> currentFragment.view?.findViewById(R.id.discoveryRecyclerview)
                    else -> (currentFragment as? VideoFragment)?.view?.findViewById(R.id.videoRecyclerview)
                }
                recyclerView?.smoothScrollToPosition(0)
                return
            }
            // inclusive = false keeps the tab's root destination on the stack.
            navController.popBackStack(bottomNavigationOrderId, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets bottom bar visibility per destination, logs the screen opens, and may start an
     * interstitial load for the detail screen.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.articleListFragment -> {
                val bottomNav: BottomNavigationView = findViewById(R.id.bottomNav)
                bottomNav.visibility = View.VISIBLE
            }
            R.id.detailFragment -> {
                analyticsLogger.logOpenScreen("Detail Article", "")
                val bottomNav: BottomNavigationView = findViewById(R.id.bottomNav)
                bottomNav.visibility = View.GONE


                if (shouldShowInterstitial) {
                    val countArticle = AppPrefs.preferences.getInt("count_article", 0)
                    // With the stored counts 0, 5 or 10 an ad is loaded and with 3 it is not; the
                    // count is only read here.
                    if (countArticle % 5 == 0) {
                        // App audio is muted before the ad load; onCreate set the app volume to
                        // 0.5.
                        MobileAds.setAppMuted(true)
                        val adRequest = AdRequest.Builder().build()
                        // Loading is asynchronous and the result is delivered to
                        // InterstitialAdListener.
                        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, InterstitialAdListener(this))

                        shouldShowInterstitial = false
                    }
                }
            }
            R.id.foryouFragment -> {
                analyticsLogger.logOpenScreen("Untukmu", "")
                val bottomNav: BottomNavigationView = findViewById(R.id.bottomNav)
                bottomNav.visibility = View.VISIBLE
            }
            R.id.discoveryFragment -> {
                analyticsLogger.logOpenScreen("Jelajahi", "")
                val bottomNav: BottomNavigationView = findViewById(R.id.bottomNav)
                bottomNav.visibility = View.VISIBLE
            }
            R.id.videoFragment -> {
                analyticsLogger.logOpenScreen("Video", "")
                val bottomNav: BottomNavigationView = findViewById(R.id.bottomNav)
                bottomNav.visibility = View.VISIBLE
            }
            else -> {
                val bottomNav: BottomNavigationView = findViewById(R.id.bottomNav)
                bottomNav.visibility = View.GONE
            }
        }

        // Expand the app bar on every destination change
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        // Re-expands the collapsing app bar, animated, so a new screen never opens with the
        // toolbar scrolled away.
        appBarLayout.setExpanded(true, true)
    }

    // region onResume
    override fun onResume() {
        super.onResume()
        // Nulling the intent at the end means returning to the activity does not repeat the
        // notification navigation.
        intent?.let { notificationIntent ->
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.nav_slide_enter_anim)
                .setExitAnim(R.anim.nav_slide_exit_anim)
                .setPopEnterAnim(R.anim.nav_slide_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_slide_pop_exit_anim)
                .build()
            // Only "detail" and "webview" navigate; other values just clear the intent.
            if(notificationIntent.getStringExtra("openPage") != null) {
                when (notificationIntent.getStringExtra("openPage")) {
                    "detail" -> {
                        // The "uri" extra becomes the detail screen's "url" argument, tagged with
                        // origin "kgnotif".
                        val urlPayload = notificationIntent.extras?.getString("uri")
                        navController.navigate(
                            R.id.detailFragment,
                            bundleOf(
                                "url" to urlPayload,
                                "origin" to "kgnotif"
                            ),
                            navOptions
                        )
                    }
                    "webview" -> {
                        val urlPayload = notificationIntent.extras?.getString("uri")
                        navController.navigate(
                            R.id.webviewFragment,
                            bundleOf(
                                "channel" to urlPayload
                            ),
                            navOptions
                        )
                    }
                }
            }
            // Reset the intent
            this.intent = null
        }
    }
    // endregion

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback set in onCreateOptionsMenu so AppPrefs no longer holds this activity
        // or its badge view.
        AppPrefs.notificationBadgeCallback = null
    }

    /**
     * True for two seconds after the first back press on the foryou screen.
     */
    private var backPressedOnce = false

    override fun onBackPressed() {
        when {
            // A second press inside that window exits through the default handling.
            navController.currentDestination.toString().contains("foryou") && backPressedOnce -> super.onBackPressed()
            navController.currentDestination.toString().contains("foryou") -> {
                backPressedOnce = true
                notificationHelper.showSnackbar(this@MainActivity, R.string.back_pressed, null, Snackbar.LENGTH_SHORT)
                // The Handler is bound to the main looper here, so the reset runs on the UI thread
                // after 2000 ms.
                Handler().postDelayed({ backPressedOnce = false }, 2000)
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Both toolbar items navigate without NavOptions, so these screens open without the slide
     * animations.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.accountToolbar -> {
                navController.navigate(
                    R.id.accountFragment,
                    null,
                    null
                )
                return true
            }
            R.id.notificationToolbar -> {
                navController.navigate(
                    R.id.notificationFragment,
                    null,
                    null
                )
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Keep the latest intent so onResume handles it
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the next onResume read the new notification extras.
        setIntent(intent)
    }

}

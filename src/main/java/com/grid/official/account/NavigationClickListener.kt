/*
 * Runs every account-screen action that leaves the screen, using one listener class whose type
 * constant picks the branch in onClick. Most branches navigate through the fragment's
 * NavController with an action id and a Bundle of arguments. Others start external activities: a
 * store page for updates, or an email chooser for reports. A type that matches no constant does
 * nothing.
 */
package com.grid.official.account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.grid.official.BuildConfig
import com.grid.official.R

class NavigationClickListener(
    val type: Int,
    val fragment: AccountFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            LOGIN_CLICK_LISTENER -> {
                // An empty "fromPage" goes to login, while register and interest pass "account",
                // so the target screens can tell these callers apart.
                fragment.findNavController().navigate(R.id.navigateToLogin, Bundle().apply {
                    putString("fromPage", "")
                })
            }
            APP_THEME_CLICK_LISTENER -> {
                fragment.findNavController().navigate(R.id.navigateToAppThemeDialog, Bundle())
            }
            UPDATE_CLICK_LISTENER -> {
                // Throws NullPointerException if the fragment is detached, because context is then
                // null.
                val appPackageName = fragment.context?.packageName!!
                try {
                    // The market: URI needs an app that handles it; when none does, the same
                    // details page opens as a web URL.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (anfe: ActivityNotFoundException) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }
            }
            REGISTER_CLICK_LISTENER -> {
                fragment.findNavController().navigate(R.id.navigateToRegister, Bundle().apply {
                    putString("fromPage", "account")
                })
            }
            BOOKMARK_CLICK_LISTENER -> {
                fragment.findNavController().navigate(R.id.navigateToBookmark, Bundle())
            }
            INTEREST_CLICK_LISTENER -> {
                fragment.findNavController().navigate(R.id.navigateToInterest, Bundle().apply {
                    putString("fromPage", "account")
                })
            }
            FONTSIZE_CLICK_LISTENER -> {
                // Opens the detail screen on a fixed article with origin "font_size", so it can
                // serve as a font-size preview.
                fragment.findNavController().navigate(
                    R.id.navigateToDetail,
                    Bundle().apply {
                        putString("url", "https://api.news.example/read/2709246/sample-article")
                        putString("article_url", "https://www.news.example/read/132709246/sample-article")
                        putString("origin", "font_size")
                    }
                )
            }
            REPORT_CLICK_LISTENER -> {
                // Implicit intent
                val manufacturer: String = Build.MANUFACTURER
                val model: String = Build.MODEL
                val sdkInt: Int = Build.VERSION.SDK_INT
                val release: String = Build.VERSION.RELEASE
                val versionCode: String = BuildConfig.VERSION_NAME
                // ACTION_SENDTO with a bare mailto: URI leaves out apps that do not handle email.
                // The recipient goes in as an array, as EXTRA_EMAIL expects.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@news.example"))
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        "Report News Aggregator Android $manufacturer _ $model _ $sdkInt _ $release _ $versionCode"
                    )
                }
                // The chooser lets the user pick a mail app each time.
                fragment.startActivity(Intent.createChooser(emailIntent, "Send email"))
            }
            ABOUT_CLICK_LISTENER -> {
                fragment.findNavController().navigate(R.id.navigateToAboutUs, Bundle())
            }
        }
    }

    /**
     * Values 0 to 8 must stay unique, because onClick uses the first matching branch; their order
     * has no meaning.
     */
    companion object {
        const val LOGIN_CLICK_LISTENER = 6
        const val APP_THEME_CLICK_LISTENER = 7
        const val UPDATE_CLICK_LISTENER = 8
        const val REGISTER_CLICK_LISTENER = 0
        const val BOOKMARK_CLICK_LISTENER = 1
        const val INTEREST_CLICK_LISTENER = 2
        const val FONTSIZE_CLICK_LISTENER = 3
        const val REPORT_CLICK_LISTENER = 4
        const val ABOUT_CLICK_LISTENER = 5
    }
}

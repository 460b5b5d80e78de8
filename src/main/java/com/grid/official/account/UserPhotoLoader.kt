/*
 * Loads the account photo for a URL: a non-empty URL is handed to an AvatarLoadRunnable on a new
 * thread, and an empty one shows the default account icon.
 */
package com.grid.official.account

import android.view.View
import android.widget.ImageView
import app.account.version.AvatarLoadRunnable
import app.util.glideWith
import com.grid.official.R

class UserPhotoLoader(private val fragment: AccountFragment, val photoView : View) : Function1<String, Unit> {
    override fun invoke(url: String) {
        if (url != "") {
            val thread = Thread(AvatarLoadRunnable(this, url))
            thread.start()
        } else {
            // An empty URL resets the image to R.drawable.ic_account, so a removed photo does not
            // stay on screen.
            glideWith(fragment).loadResource(R.drawable.ic_account).centerCrop().into(photoView.findViewById<ImageView>(R.id.accountUserImage))
        }
    }
}

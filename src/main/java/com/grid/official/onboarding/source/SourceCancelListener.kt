/*
 * Click listener that does nothing; it is the source dialog's cancel button.
 */
package com.grid.official.onboarding.source

import android.content.DialogInterface

object SourceCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // No need
    }
}

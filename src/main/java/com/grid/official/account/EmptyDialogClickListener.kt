/*
 * Shared no-op button listener; the dialog still dismisses itself on click.
 */
package com.grid.official.account

import android.content.DialogInterface

object EmptyDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog : DialogInterface?, which : Int) {}
}

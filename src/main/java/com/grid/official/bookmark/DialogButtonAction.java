/*
 * Shared dialog button listener chosen by code. CANCEL (0) and OK (1) do nothing in onClick and
 * leave closing to the dialog itself. Any other code throws a NullPointerException on click.
 */
package com.grid.official.bookmark;

import android.content.DialogInterface;

public final class DialogButtonAction implements DialogInterface.OnClickListener {

    public static final DialogButtonAction CANCEL = new DialogButtonAction(0);
    public static final DialogButtonAction OK = new DialogButtonAction(1);
    public final int code;

    public DialogButtonAction(final int code) {
        this.code = code;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (code == 0) {
            return;
        }
        if (code == 1) {
            // Nothing to do; the dialog closes itself
        } else {
            throw null;
        }
    }

}

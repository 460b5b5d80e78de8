/*
 * Shared, stateless OK handler for the dialog showing the server's report reply; its empty onClick
 * leaves closing to the button's default.
 */
package app.comment.submit;

import android.content.DialogInterface;

public final class ResponseDialogOkListener implements DialogInterface.OnClickListener {
    public static final ResponseDialogOkListener INSTANCE;

    static {
        INSTANCE = new ResponseDialogOkListener();
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {}
}

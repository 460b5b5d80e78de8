/*
 * Shared, stateless OK handler for the report-failure dialog; its empty onClick leaves closing the
 * dialog to the button's default behaviour.
 */
package app.comment.submit;

import android.content.DialogInterface;

public final class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    public static final ErrorDialogOkListener INSTANCE;

    static {
        INSTANCE = new ErrorDialogOkListener();
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {}
}

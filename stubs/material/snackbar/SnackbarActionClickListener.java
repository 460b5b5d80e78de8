// Stand-in: a library piece the sources use that the library does not make public, handing on to the real library; see README.
package material.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The click handler Snackbar.setAction puts on its action view: it runs the listener and then
 * dismisses the snackbar.
 */
public final class SnackbarActionClickListener implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        // dismiss() reports DISMISS_EVENT_MANUAL to callbacks; Snackbar's own action handler
        // reports DISMISS_EVENT_ACTION.
        snackbar.dismiss();
    }
}

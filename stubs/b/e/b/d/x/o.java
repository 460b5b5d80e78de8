// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.d.x;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The click handler Snackbar.setAction puts on its action view, under its short name: it runs
 * the listener and then dismisses the snackbar.
 */
public final class o implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public o(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}

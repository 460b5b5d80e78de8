// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** androidx.appcompat.app.AlertDialog under its short name, for its nested Builder (a). */
public final class h_2 {
    private h_2() {
    }

    /** AlertDialog.Builder. */
    public static class a extends AlertDialog.Builder {

        public a(Context context, int themeResId) {
            super(context, themeResId);
        }

        /** show */
        public AlertDialog b() {
            return show();
        }
    }
}

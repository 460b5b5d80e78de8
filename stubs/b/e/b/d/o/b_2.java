// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.d.o;

import android.content.Context;
import android.content.DialogInterface;

/**
 * com.google.android.material.dialog.MaterialAlertDialogBuilder under its short name: c
 * setMessage, d setNegativeButton, e setPositiveButton (b, show, comes from h.b.c.h_2.a). It is
 * an h.b.c.h_2.a (AlertDialog.Builder) because callers hold it as one; the real
 * MaterialAlertDialogBuilder cannot be both, so this is a plain AlertDialog.Builder with the
 * given theme.
 */
public class b_2 extends h.b.c.h_2.a {

    public b_2(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    /** setMessage */
    public b_2 c(int messageId) {
        setMessage(messageId);
        return this;
    }

    /** setNegativeButton */
    public b_2 d(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** setPositiveButton */
    public b_2 e(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }
}

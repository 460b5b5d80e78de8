// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.i.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core.content.ContextCompat under its short name. */
public final class a {
    private a() {
    }

    /** getColor */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}

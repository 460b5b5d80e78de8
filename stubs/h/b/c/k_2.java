// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.b.c;

import androidx.appcompat.app.AppCompatDelegate;

/** androidx.appcompat.app.AppCompatDelegate under its short name (static members only). */
public final class k_2 {
    private k_2() {
    }

    /** setDefaultNightMode */
    public static void z(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}

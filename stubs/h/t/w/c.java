// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.t.w;

import androidx.navigation.ui.AppBarConfiguration;

/**
 * androidx.navigation.ui.AppBarConfiguration under its short name, for its nested listener type
 * (AppBarConfiguration itself is final).
 */
public final class c {
    private c() {
    }

    /** AppBarConfiguration.OnNavigateUpListener: a() is onNavigateUp(). */
    public interface b_2 extends AppBarConfiguration.OnNavigateUpListener {
        boolean a();

        @Override
        default boolean onNavigateUp() {
            return a();
        }
    }
}

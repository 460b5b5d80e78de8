// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.i.b;

import android.app.Activity;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

/** Several AndroidX static functions under one short name, each handing on to its own. */
public final class c {
    private c() {
    }

    /** Navigation.findNavController(activity, viewId) */
    public static NavController t(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    /** NavHostFragment.findNavController(fragment) */
    public static NavController v(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** HtmlCompat.fromHtml(source, flags) */
    public static Spanned y(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}

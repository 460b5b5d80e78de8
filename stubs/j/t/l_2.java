// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.t;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt under its short name. The *$default forms take the mask of the arguments
 * left to their defaults, as Kotlin's synthetic methods do.
 */
public final class l_2 {
    private l_2() {
    }

    /** contains$default(other, ignoreCase) */
    public static boolean c(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** equals(other, ignoreCase) */
    public static boolean f(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** isBlank */
    public static boolean m(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** replace$default(oldValue, newValue, ignoreCase) */
    public static String v(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** split$default(delimiters, ignoreCase, limit) */
    public static List<String> x(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /** trim */
    public static CharSequence z(CharSequence text) {
        return StringsKt.trim(text);
    }
}

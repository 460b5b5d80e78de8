// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package n.a;

import timber.log.Timber;

/** timber.log.Timber under its short name (final there, so each call hands on to it). */
public final class a {
    private a() {
    }

    /** Timber.d */
    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.e */
    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Timber.i */
    public static void c(String message, Object... args) {
        Timber.i(message, args);
    }
}

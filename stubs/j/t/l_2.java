// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.t;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt under its short name. The *$default forms take the mask of the arguments
 * left to their defaults, as Kotlin's synthetic methods do. Only the members the Koin sources
 * still call are left (x for f.a.a.b_2; q and p are Koin's own).
 */
public final class l_2 {
    private l_2() {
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

    /** Koin 1.0 module$default: mask bits 1, 2, 4 default path "", createOnStart and override false. */
    public static j.p.a.l_2<di.core.c, f.a.d.a.a> q(String path, boolean createOnStart, boolean override,
            j.p.a.l_2<? super f.a.d.a.a, ?> definition, int mask) {
        String modulePath = (mask & 1) != 0 ? "" : path;
        boolean eager = (mask & 2) == 0 && createOnStart;
        boolean overrides = (mask & 4) == 0 && override;
        return koinContext -> {
            f.a.d.a.a module = new f.a.d.a.a(modulePath, eager, overrides, (f.a.a.c) koinContext);
            definition.d(module);
            return module;
        };
    }

    /** Koin 1.0 measureDuration: runs code, gives the time it took in ms. */
    public static double p(kotlin.jvm.functions.Function0<kotlin.Unit> code) {
        long start = System.nanoTime();
        code.invoke();
        return (System.nanoTime() - start) / 1000000.0;
    }
}

// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.p.a;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 under its short name: d(p) is invoke(p). Being a Function1, it
 * goes wherever Kotlin expects a (P) -> R, and Kotlin can call invoke() on it. Only the Koin
 * sources (app/core, f/**, the Koin stand-ins) still use it; the rest of the project uses Function1.
 */
public interface l_2<P, R> extends Function1<P, R> {
    R d(P p);

    @Override
    default R invoke(P p) {
        return d(p);
    }
}

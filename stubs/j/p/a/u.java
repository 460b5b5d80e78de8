// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.p.a;

import kotlin.jvm.functions.Function7;

/** kotlin.jvm.functions.Function7 under its short name: f(...) is invoke(...). */
public interface u<P1, P2, P3, P4, P5, P6, P7, R> extends Function7<P1, P2, P3, P4, P5, P6, P7, R> {
    Object f(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7) {
        return (R) f(p1, p2, p3, p4, p5, p6, p7);
    }
}

// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.p.a;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under its short name: c(p1, p2) is invoke(p1, p2). */
public interface p<P1, P2, R> extends Function2<P1, P2, R> {
    Object c(Object p1, Object p2);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2) {
        return (R) c(p1, p2);
    }
}

// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.p.a;

import kotlin.jvm.functions.Function5;

/** kotlin.jvm.functions.Function5 under its short name: e(...) is invoke(...). */
public interface s<P1, P2, P3, P4, P5, R> extends Function5<P1, P2, P3, P4, P5, R> {
    R e(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5) {
        return e(p1, p2, p3, p4, p5);
    }
}

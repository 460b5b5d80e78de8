// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.p.a;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 under its short name: a() is invoke(). The project's classes
 * override a() returning either their own type or Object, so a() is declared with Object and
 * invoke() hands its result on with the declared type. Only the Koin sources (app/core) still
 * use it; the rest of the project uses Function0.
 */
public interface a<R> extends Function0<R> {
    Object a();

    @Override
    @SuppressWarnings("unchecked")
    default R invoke() {
        return (R) a();
    }
}

// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.p.b;

import java.io.Serializable;

/**
 * kotlin.jvm.internal.Lambda under its short name: the base of the project's function classes,
 * built with the function's arity. It does not extend Lambda itself, because Lambda fixes the
 * type argument of kotlin.Function and the subclasses implement Function0/Function1 (through
 * j.p.a.*) with their own type arguments, which Java does not allow twice. Only the Koin sources
 * (app/core) still use it; the rest of the project extends Lambda<R> with the same R as its
 * FunctionN.
 */
public abstract class g_2 implements Serializable {
    private final int arity;

    public g_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}

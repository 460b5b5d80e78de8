// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.a.a;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Koin 1.0 InstanceRequest: name, class, scope (never used here) and the parameters to build with.
 */
public final class g_2 {
    public final String a;
    public final KClass<?> b;
    public final Object c;
    public final Function0<f.a.a.e.a> d;

    public g_2(String name, KClass<?> clazz, Object scope, Function0<f.a.a.e.a> parameters) {
        a = name;
        b = clazz;
        c = scope;
        d = parameters;
    }
}

// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.standalone;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Koin 1.0 StandAloneContext: holds the context started by startKoin and resolves from it.
 */
public final class StandAloneContext {
    public static f.a.a.c koinContext;

    public static f.a.a.b_2 startKoin(Collection<? extends Function1<? super f.a.a.c, f.a.d.a.a>> modules, f.a.f.b_2 logger) {
        f.a.a.b_2.f_3 = logger;
        f.a.a.b_2 koin = f.a.a.b_2.a.a(f.a.a.b_2.g, null, 1).a(modules);
        koinContext = koin.e;
        return koin;
    }

    public static <T> T get(KClass<T> clazz, Function0<f.a.a.e.a> parameters) {
        return (T) koinContext.a.c(new f.a.a.a.g_2("", clazz, null, parameters));
    }
}

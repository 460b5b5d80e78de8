// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.standalone;

import org.koin.core.Koin;
import org.koin.core.KoinContext;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.log.Logger;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Koin 1.0 StandAloneContext: holds the context started by startKoin and resolves from it.
 */
public final class StandAloneContext {
    public static KoinContext koinContext;

    public static Koin startKoin(Collection<? extends Function1<? super KoinContext, ModuleDefinition>> modules, Logger logger) {
        Koin.logger = logger;
        Koin koin = Koin.Companion.createWithDefaults(Koin.Companion, null, 1).loadModules(modules);
        koinContext = koin.koinContext;
        return koin;
    }

    public static <T> T get(KClass<T> clazz, Function0<ParameterList> parameters) {
        return (T) koinContext.instanceRegistry.resolve(new InstanceRequest("", clazz, null, parameters));
    }
}

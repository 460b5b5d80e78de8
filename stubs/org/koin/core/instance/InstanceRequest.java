// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.instance;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Koin 1.0 InstanceRequest: name, class, scope (never used here) and the parameters to build with.
 */
public final class InstanceRequest {
    public final String name;
    public final KClass<?> clazz;
    public final Object scope;
    public final Function0<ParameterList> parameters;

    public InstanceRequest(String name, KClass<?> clazz, Object scope, Function0<ParameterList> parameters) {
        this.name = name;
        this.clazz = clazz;
        this.scope = scope;
        this.parameters = parameters;
    }
}

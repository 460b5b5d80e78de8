/*
 * Immutable holder of the three registries one Koin instance works with. Koin's constructor copies
 * these references and takes the bean, path and factory registries out of instanceRegistry. Those
 * registries therefore stay shared between this context and every Koin built on it.
 */
package org.koin.core;

import org.koin.core.instance.InstanceRegistry;
import org.koin.core.property.PropertyRegistry;
import org.koin.core.scope.ScopeRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KoinContext {
    public static final Companion Companion = new Companion(null);
    public final InstanceRegistry instanceRegistry;
    public final ScopeRegistry scopeRegistry;
    public final PropertyRegistry propertyResolver;

    /**
     * Bundles the instance registry, the scope registry and the property registry for Koin to read.
     */
    public KoinContext(InstanceRegistry instanceRegistry, ScopeRegistry scopeRegistry, PropertyRegistry propertyResolver, DefaultConstructorMarker marker) {
        this.instanceRegistry = instanceRegistry;
        this.scopeRegistry = scopeRegistry;
        this.propertyResolver = propertyResolver;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}

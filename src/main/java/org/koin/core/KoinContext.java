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
     * Bundles the config, the property registry and the loader for Koin to read.
     */
    public KoinContext(InstanceRegistry config, ScopeRegistry propertyRegistry, PropertyRegistry propertyLoader, DefaultConstructorMarker marker) {
        instanceRegistry = config;
        scopeRegistry = propertyRegistry;
        propertyResolver = propertyLoader;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}

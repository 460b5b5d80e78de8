// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.instance;

import org.koin.core.bean.BeanRegistry;
import org.koin.core.path.PathRegistry;
import org.koin.core.scope.ScopeRegistry;
import org.koin.dsl.definition.BeanDefinition;

/**
 * Koin 1.0 InstanceRegistry: finds the definition a request names and lets the instance factory
 * hand out its instance.
 */
public final class InstanceRegistry {
    public final BeanRegistry beanRegistry;
    public final InstanceFactory instanceFactory;
    public final PathRegistry pathRegistry;
    public final ScopeRegistry scopeRegistry;

    public InstanceRegistry(BeanRegistry beanRegistry, InstanceFactory instanceFactory, PathRegistry pathRegistry, ScopeRegistry scopeRegistry) {
        this.beanRegistry = beanRegistry;
        this.instanceFactory = instanceFactory;
        this.pathRegistry = pathRegistry;
        this.scopeRegistry = scopeRegistry;
    }

    /**
     * The request's scope is never read here, whereas Koin 1.0 uses it to resolve scoped
     * definitions.
     */
    public Object resolve(InstanceRequest request) {
        BeanDefinition<?> definition = beanRegistry.search(request.name, request.clazz);
        return instanceFactory.retrieveInstance(definition, request.parameters.invoke());
    }
}

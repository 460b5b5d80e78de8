// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.instance.holder;

import org.koin.core.parameter.ParameterList;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

/**
 * Koin 1.0 InstanceHolder: a Single definition is built once and kept, a Factory one is built on
 * every get.
 */
public final class InstanceHolder<T> {
    public final BeanDefinition<T> bean;
    public T instance;

    public InstanceHolder(BeanDefinition<T> bean) {
        this.bean = bean;
    }

    public final BeanDefinition<T> getBean() {
        return bean;
    }

    public final T get(ParameterList parameters) {
        if (bean.kind == Kind.Factory) {
            return bean.definition.invoke(parameters);
        }
        if (instance == null) {
            instance = bean.definition.invoke(parameters);
        }
        return instance;
    }
}

// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.instance;

import org.koin.core.instance.holder.InstanceHolder;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.definition.BeanDefinition;

import java.util.ArrayList;

/**
 * Koin 1.0 InstanceFactory: keeps one holder per definition.
 */
public final class InstanceFactory {
    public final ArrayList<InstanceHolder<?>> instances = new ArrayList<>();

    public synchronized <T> T retrieveInstance(BeanDefinition<T> definition, ParameterList parameters) {
        for (InstanceHolder<?> holder : instances) {
            if (holder.getBean().equals(definition)) {
                return ((InstanceHolder<T>) holder).get(parameters);
            }
        }
        InstanceHolder<T> holder = new InstanceHolder<>(definition);
        instances.add(holder);
        return holder.get(parameters);
    }
}

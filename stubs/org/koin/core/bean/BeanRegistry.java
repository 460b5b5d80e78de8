// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.bean;

import org.koin.dsl.definition.BeanDefinition;

import java.util.LinkedHashSet;

import kotlin.reflect.KClass;

/**
 * Koin 1.0 BeanRegistry: the registered definitions.
 */
public final class BeanRegistry {
    public final LinkedHashSet<BeanDefinition<?>> definitions = new LinkedHashSet<>();

    /** declare: a definition equal to an earlier one replaces it. */
    public final void declare(BeanDefinition<?> definition) {
        // Replaces silently with no override check, whereas Koin 1.0 throws when an equal
        // definition is redeclared without override allowed.
        definitions.remove(definition);
        definitions.add(definition);
    }

    /** search by name (when given) and by primary or bound type. */
    public final BeanDefinition<?> search(String name, KClass<?> clazz) {
        for (BeanDefinition<?> definition : definitions) {
            if ((name.length() == 0 || name.equals(definition.name))
                    && (definition.primaryType.equals(clazz) || definition.types.contains(clazz))) {
                return definition;
            }
        }
        throw new IllegalStateException("No definition found for " + clazz);
    }
}

// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.a.d;

import f.a.d.b.b_2;

import java.util.LinkedHashSet;

import kotlin.reflect.KClass;

/**
 * Koin 1.0 BeanRegistry: the registered definitions.
 */
public final class a {
    public final LinkedHashSet<b_2<?>> a = new LinkedHashSet<>();

    /** declare: a definition equal to an earlier one replaces it. */
    public final void a(b_2<?> definition) {
        a.remove(definition);
        a.add(definition);
    }

    /** search by name (when given) and by primary or bound type. */
    public final b_2<?> b(String name, KClass<?> clazz) {
        for (b_2<?> definition : a) {
            if ((name.length() == 0 || name.equals(definition.c_3))
                    && (definition.d.equals(clazz) || definition.e.contains(clazz))) {
                return definition;
            }
        }
        throw new IllegalStateException("No definition found for " + clazz);
    }
}

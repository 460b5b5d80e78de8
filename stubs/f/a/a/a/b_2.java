// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.a.a;

import f.a.a.a.h.c;

import java.util.ArrayList;

/**
 * Koin 1.0 InstanceFactory: keeps one holder per definition.
 */
public final class b_2 {
    public final ArrayList<c<?>> a = new ArrayList<>();

    /** retrieveInstance */
    public synchronized <T> T a(f.a.d.b.b_2<T> definition, f.a.a.e.a parameters) {
        for (c<?> holder : a) {
            if (holder.a().equals(definition)) {
                return ((c<T>) holder).b(parameters);
            }
        }
        c<T> holder = new c<>(definition);
        a.add(holder);
        return holder.b(parameters);
    }
}

// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.a.a.h;

import f.a.d.b.b_2;

/**
 * Koin 1.0 InstanceHolder: a Single definition is built once and kept, a Factory one is built on
 * every get.
 */
public final class c<T> {
    public final b_2<T> bean;
    public T instance;

    public c(b_2<T> bean) {
        this.bean = bean;
    }

    public final b_2<T> a() {
        return bean;
    }

    /** get */
    public final T b(f.a.a.e.a parameters) {
        if (bean.g == f.a.d.b.c.Factory) {
            return bean.k.d(parameters);
        }
        if (instance == null) {
            instance = bean.k.d(parameters);
        }
        return instance;
    }
}

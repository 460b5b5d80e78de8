// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.a.a;

import f.a.d.b.b_2;

/**
 * Koin 1.0 InstanceRegistry: finds the definition a request names and lets the instance factory
 * hand out its instance.
 */
public final class a {
    public final f.a.a.d.a b_4;
    public final f.a.a.a.b_2 c_3;
    public final f.a.a.f.a d;
    public final f.a.a.h.b_2 e;

    public a(f.a.a.d.a beanRegistry, f.a.a.a.b_2 instanceFactory, f.a.a.f.a pathRegistry, f.a.a.h.b_2 scopeRegistry) {
        b_4 = beanRegistry;
        c_3 = instanceFactory;
        d = pathRegistry;
        e = scopeRegistry;
    }

    /** resolve */
    public Object c(g_2 request) {
        b_2<?> definition = b_4.b(request.a, request.b);
        return c_3.a(definition, request.d.invoke());
    }
}

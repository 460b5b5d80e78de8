// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.d.a;

import f.a.d.b.b_2;

import java.util.ArrayList;

/**
 * Koin 1.0 ModuleDefinition: a module's path, flags, definitions and sub-modules, with the context
 * its definitions resolve through.
 */
public final class a {
    public final ArrayList<b_2<?>> a_4 = new ArrayList<>();
    public final ArrayList<a> b_4 = new ArrayList<>();
    public final String c;
    public final boolean d;
    public final boolean e;
    public final f.a.a.c f;

    public a(String path, boolean createOnStart, boolean override, f.a.a.c koinContext) {
        c = path;
        d = createOnStart;
        e = override;
        f = koinContext;
    }
}

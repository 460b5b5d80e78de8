// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.a.f;

import java.util.HashSet;

/**
 * Koin 1.0 PathRegistry: the module paths seen, under the root path b.
 */
public final class a {
    public final HashSet<f.a.d.d.a> a = new HashSet<>();
    public final f.a.d.d.a b = new f.a.d.d.a("", null);

    /** savePath with its parents */
    public final void a(f.a.d.d.a path) {
        a.add(path);
        if (path.b != null) {
            a(path.b);
        }
    }
}

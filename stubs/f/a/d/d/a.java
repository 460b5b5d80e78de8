// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.d.d;

import java.util.Objects;

/**
 * Koin 1.0 Path: a name under a parent path; "" is the root.
 */
public final class a {
    public final String a;
    public final a b;

    public a(String name, a parent) {
        a = name;
        b = parent;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a && a.equals(((a) other).a) && Objects.equals(b, ((a) other).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        String parentName = b != null ? b.toString() : "";
        return parentName.length() > 0 ? parentName + "." + a : a;
    }
}

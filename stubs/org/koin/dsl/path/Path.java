// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.dsl.path;

import java.util.Objects;

/**
 * Koin 1.0 Path: a name under a parent path; "" is the root.
 */
public final class Path {
    public final String name;
    public final Path parent;

    public Path(String name, Path parent) {
        this.name = name;
        this.parent = parent;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && name.equals(((Path) other).name) && Objects.equals(parent, ((Path) other).parent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, parent);
    }

    @Override
    public String toString() {
        String parentName = parent != null ? parent.toString() : "";
        return parentName.length() > 0 ? parentName + "." + name : name;
    }
}

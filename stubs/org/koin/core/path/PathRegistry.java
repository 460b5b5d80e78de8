// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.path;

import org.koin.dsl.path.Path;

import java.util.HashSet;

/**
 * Koin 1.0 PathRegistry: the module paths seen, under the root path.
 */
public final class PathRegistry {
    public final HashSet<Path> paths = new HashSet<>();
    public final Path root = new Path("", null);

    /** savePath with its parents */
    public final void savePath(Path path) {
        paths.add(path);
        if (path.parent != null) {
            savePath(path.parent);
        }
    }
}

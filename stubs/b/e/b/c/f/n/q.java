// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.c.f.n;

import kotlin.collections.CollectionsKt;

/**
 * Several library functions under one short name, each handing on to its own: l is Kotlin's
 * collectionSizeOrDefault.
 */
public final class q {
    private q() {
    }

    /** collectionSizeOrDefault */
    public static int l(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}

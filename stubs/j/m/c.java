// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.m;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections.CollectionsKt under its short name. Only d is left, for the startKoin call in
 * GridComApp (the Koin helper's line); the other callers call CollectionsKt.
 */
public final class c {
    private c() {
    }

    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> d(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}

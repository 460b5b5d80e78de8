// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.m;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList under its short name: c is its INSTANCE. */
public final class f_2 {
    public static final List c = CollectionsKt.emptyList();

    private f_2() {
    }
}

// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.t;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

/** kotlin.text.MatchGroupCollection under its short name. */
public final class d {
    private final MatchGroupCollection groups;

    d(MatchGroupCollection groups) {
        this.groups = groups;
    }

    /** get(index): the group, or null when it did not take part in the match. */
    public c get(int index) {
        MatchGroup group = groups.get(index);
        return group == null ? null : new c(group);
    }
}

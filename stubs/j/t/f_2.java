// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.t;

import kotlin.text.MatchResult;

/** kotlin.text.MatcherMatchResult under its short name: a is its groups. */
public final class f_2 implements e {
    public final d a;

    f_2(MatchResult result) {
        this.a = new d(result.getGroups());
    }
}

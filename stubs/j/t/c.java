// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.t;

import kotlin.text.MatchGroup;

/** kotlin.text.MatchGroup under its short name: a_4 is its value. */
public final class c {
    public final String a_4;

    c(MatchGroup group) {
        this.a_4 = group.getValue();
    }
}

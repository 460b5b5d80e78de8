// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.t;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** kotlin.text.Regex under its short name. Regex is final, so this hands on to one. */
public final class g_2 {
    private final Regex regex;

    public g_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** containsMatchIn */
    public boolean a(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    /** find$default(input, startIndex): the first match, or null. */
    public static e b(g_2 regex, CharSequence input, int startIndex, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        MatchResult result = regex.regex.find(input, startIndex);
        return result == null ? null : new f_2(result);
    }
}

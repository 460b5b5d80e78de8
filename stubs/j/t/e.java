// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.t;

/** kotlin.text.MatchResult under its short name (the type g_2.b hands back). */
public interface e {
}

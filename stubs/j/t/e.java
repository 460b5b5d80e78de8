package j.t;

/** kotlin.text.MatchResult under its short name (the type g_2.b hands back). */
public interface e {
}

package f.a.a.h;

/**
 * Koin 1.0 ScopeRegistry; no scope is used here.
 */
public final class b_2 {
}

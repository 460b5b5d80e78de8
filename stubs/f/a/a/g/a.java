package f.a.a.g;

/**
 * Koin 1.0 PropertyRegistry; no property is read here.
 */
public final class a {
}

package f.a.d.b;

/**
 * Koin 1.0 Kind of a bean definition.
 */
public enum c {
    Single,
    Factory
}

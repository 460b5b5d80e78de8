// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.d.b;

/**
 * Koin 1.0 Kind of a bean definition.
 */
public enum c {
    Single,
    Factory
}

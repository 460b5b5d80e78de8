// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.f;

/**
 * Koin 1.0 Logger.
 */
public interface b_2 {
    void a(String message);
}

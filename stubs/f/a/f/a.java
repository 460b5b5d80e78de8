// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.f;

/**
 * Koin 1.0 EmptyLogger: logs nothing.
 */
public final class a implements b_2 {
    @Override
    public void a(String message) {
    }
}

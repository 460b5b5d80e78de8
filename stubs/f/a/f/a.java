package f.a.f;

/**
 * Koin 1.0 EmptyLogger: logs nothing.
 */
public final class a implements b_2 {
    @Override
    public void a(String message) {
    }
}

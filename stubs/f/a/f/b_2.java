package f.a.f;

/**
 * Koin 1.0 Logger.
 */
public interface b_2 {
    void a(String message);
}

// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.e;

/**
 * Koin 1.0 NoParameterFoundException.
 */
public final class f_2 extends RuntimeException {
    public f_2(String message) {
        super(message);
    }
}

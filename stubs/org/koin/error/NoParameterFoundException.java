// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.error;

/**
 * Koin 1.0 NoParameterFoundException.
 */
public final class NoParameterFoundException extends RuntimeException {
    public NoParameterFoundException(String message) {
        super(message);
    }
}

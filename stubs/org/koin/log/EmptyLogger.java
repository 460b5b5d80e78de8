// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.log;

/**
 * Koin 1.0 EmptyLogger: logs nothing.
 */
public final class EmptyLogger implements Logger {
    @Override
    public void info(String message) {
    }
}

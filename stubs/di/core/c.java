// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package di.core;

/**
 * Koin 1.0 KoinContext as a module function receives it; f.a.a.c is the one implementation.
 */
public interface c {
}

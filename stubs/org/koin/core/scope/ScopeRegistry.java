// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.scope;

/**
 * Koin 1.0 ScopeRegistry; no scope is used here.
 */
public final class ScopeRegistry {
}

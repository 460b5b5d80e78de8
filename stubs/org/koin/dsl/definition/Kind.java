// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.dsl.definition;

/**
 * Koin 1.0 Kind of a bean definition.
 */
public enum Kind {
    /**
     * Koin 1.0 also has Scope.
     */
    Single,
    Factory
}

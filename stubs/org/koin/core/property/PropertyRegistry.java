// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.property;

/**
 * Koin 1.0 PropertyRegistry; no property is read here.
 */
public final class PropertyRegistry {
}

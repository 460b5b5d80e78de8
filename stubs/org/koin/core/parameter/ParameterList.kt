// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.parameter

/** Koin 1.0 parametersOf: the values handed to a definition. */
fun parametersOf(vararg values: Any?): ParameterList = ParameterList(*values)

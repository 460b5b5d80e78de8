package org.koin.core.parameter

import f.a.a.e.a as ParameterList

/** Koin 1.0 parametersOf: the values handed to a definition. */
fun parametersOf(vararg values: Any?): ParameterList = ParameterList(*values)

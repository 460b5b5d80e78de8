// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

/** Koin 1.0 Module: builds a module's ModuleDefinition in the given context. */
typealias Module = (KoinContext) -> ModuleDefinition

/**
 * Koin 1.0 module: a Module that makes a ModuleDefinition with this path and these flags in the
 * context it is given, and runs definition on it.
 */
fun module(path: String = "", createOnStart: Boolean = false, override: Boolean = false,
           definition: ModuleDefinition.() -> Unit): Module = { koinContext ->
    val module = ModuleDefinition(path, createOnStart, override, koinContext)
    module.definition()
    module
}

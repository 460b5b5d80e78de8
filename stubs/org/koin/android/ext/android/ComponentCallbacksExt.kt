// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.Koin
import org.koin.dsl.module.Module
import org.koin.log.EmptyLogger
import org.koin.log.Logger
import org.koin.standalone.StandAloneContext

/**
 * Koin 1.0 startKoin: loads the modules into a new context and keeps it for later lookups. The
 * Android context, the extra properties and the properties file are not used here. The default
 * logger here is the EmptyLogger.
 */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>,
                                 extraProperties: Map<String, Any> = HashMap(),
                                 loadPropertiesFromFile: Boolean = false,
                                 logger: Logger = EmptyLogger()): Koin =
    StandAloneContext.startKoin(modules, logger)

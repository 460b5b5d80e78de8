/*
 * Converts a Properties object into typed values, merges them into the entries map and returns how
 * many keys this call loaded.
 */
package app.properties

import java.util.Properties

class PropertyLoader {
    val entries = HashMap<String, Any>()

    fun load(properties: Properties): Int {
        val newEntries = properties
            .entries
            .toList()
            .map {
                it.key as String to if (it.value is String) {
                    val value = it.value as String
                    // Int is tried before Float, so "8" becomes Int 8 while "2.5" becomes Float
                    // 2.5.
                    if (value.toIntOrNull() != null) {
                        value.toInt()
                    } else if (value.toFloatOrNull() != null) {
                        value.toFloat()
                    } else {
                        value
                    }
                }
                else it.value
            }
            .toMap()

        entries.putAll(newEntries)

        return newEntries.size
    }
}

/*
 * Reads an integer system property prefixed with io.ktor.utils.io., returning default when it is
 * missing, denied or non-numeric.
 */
package app.sysprops

internal fun readIntProperty(name: String, default: Int): Int {
    val value = try {
        System.getProperty("io.ktor.utils.io.$name")
    } catch (e: SecurityException) {
        null
    }

    return value?.toIntOrNull() ?: default
}

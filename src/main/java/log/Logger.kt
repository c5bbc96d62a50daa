/*
 * Logger contract with a lazily supplied threshold and five levels, numbered VERBOSE 4 down to
 * NONE 0.
 */
package log

import kotlin.Lazy

interface Logger {

    val logLevel: Lazy<LogLevel>

    fun log(level: LogLevel, msg: String? = null, err: Throwable? = null)

    enum class LogLevel(val value: Int) {
        VERBOSE(4),
        DEBUG(3),
        WARNING(2),
        ERROR(1),
        NONE(0),
    }
}

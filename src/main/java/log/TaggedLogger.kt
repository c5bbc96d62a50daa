/*
 * Implements Logger by checking each call against the lazily read threshold, then branching on the
 * level with only the stored tag in hand.
 */
package log

import kotlin.Lazy

open class TaggedLogger(
    override var logLevel: Lazy<Logger.LogLevel>,
    tag: String
) : Logger {

    val tag: String

    init {
        this.tag = tag
    }

    private fun isSuppressed(messageLevel: Logger.LogLevel): Boolean {
        // Compares ordinals, not value: VERBOSE is 0 and NONE is 4, so a WARNING threshold (2)
        // drops DEBUG (1) but lets ERROR (3) through.
        return logLevel.value.ordinal > messageLevel.ordinal
    }

    override fun log(level: Logger.LogLevel, msg: String?, err: Throwable?) {
        if (isSuppressed(level)) return
        // Each level only reads the tag; nothing is written out.
        when (level) {
            Logger.LogLevel.VERBOSE -> tag
            Logger.LogLevel.DEBUG -> tag
            Logger.LogLevel.WARNING -> tag
            Logger.LogLevel.ERROR -> tag
            else -> {}
        }
    }
}

/*
 * Copies this throwable with a new cause and its stack trace, returning itself when no copy is
 * needed or possible.
 */
package app.support

import io.ktor.utils.io.tryCopyException

fun Throwable.copyWithCause(cause: Throwable?): Throwable  {
    if (cause == null || this.cause == cause) {
        return this
    }

    return tryCopyException(this, cause)?.apply {
        setStackTrace(this@copyWithCause.stackTrace)
    } ?: this
}

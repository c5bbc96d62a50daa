/*
 * A single-method interface where logException and log both just forward to recordException.
 */
package app.logging

import app.result.GeneratedMarker

@GeneratedMarker
fun interface ExceptionLogger {

    fun recordException(e: Throwable)

    fun logException(e: Throwable) = recordException(e)

    fun log(e: Throwable) = recordException(e)
}

/*
 * Immutable value holding a request id, a device id and a from/to zoned time span.
 */
package app.logging2

import org.threeten.bp.ZonedDateTime

data class LogRequest(
    val requestId: String,
    val deviceId: String,
    val from: ZonedDateTime,
    val to: ZonedDateTime
)

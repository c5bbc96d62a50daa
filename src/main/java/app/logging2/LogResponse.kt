/*
 * Immutable value pairing one zoned timestamp with a log text string.
 */
package app.logging2

import org.threeten.bp.ZonedDateTime

data class LogResponse(
    val zonedDateTime: ZonedDateTime,
    val log: String
)

package app.logging2

import so.s_2

/**
 * One log text paired with the zoned date-time it belongs to.
 */
data class LogResponse(
    val zonedDateTime: s_2,
    val log: String
)

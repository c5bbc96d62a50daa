package app.logging2

import so.s_2

/**
 * Names the device and the from-to bounds of the log wanted, under requestId.
 */
data class LogRequest(
    val requestId: String,
    val deviceId: String,
    val from: s_2,
    val to: s_2
)

/*
 * Serializable order analytics values where token, agent and tag default to empty strings and
 * orderNumber defaults to null.
 */
package booking.analytics

import java.io.Serializable

data class OrderAnalyticsParams(
    val token: String? = "",
    val orderNumber: String? = null,
    val agent: String? = "",
    val tag: String? = "",
): Serializable

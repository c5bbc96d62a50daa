/*
 * Groups the agent, the tag, an optional marker and the UTM parameters into one data class.
 */
package app.tracking

import app.utm.UtmParams

data class TicketTrackInfo(
    val agent: String,
    val tag: String,
    val marker: String?,
    val utm: UtmParams
)

/*
 * Carries the values the booking.com search link is built from; null fields are left out of the
 * URL or replaced by defaults.
 */
package app.hotel.link

import app.screen2.ScreenKey
import rail.routing.LocationCode
import java.util.Date

data class BookingComLinkArgs(
    val aid: String,
    val label: ScreenKey,
    val orderToken: String?,
    val ufi: String?,
    val cityCode: LocationCode?,
    val arrivalTo: Date?,
    val departureBack: Date?,
    val adultsCount: Int?,
    val childrenCount: Int?,
    val roomsCount: Int?,
)

/*
 * Immutable bundle of hotel search inputs: city, stay dates, guest and room counts, and provider.
 */
package analytics2

import java.util.Date

data class HotelSubmitParams(
    val cityCode: String,
    val dateCheckIn: Date,
    val dateCheckOut: Date,
    val adultsCount: Int,
    val childrenCount: Int,
    val roomsCount: Int,
    val provider: String,
)

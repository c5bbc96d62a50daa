/*
 * Shared serializable shape of a route part: direct flag, origin and destination codes, duration,
 * Joda departure and arrival times and transfer count.
 */
package app.search.model

import java.io.Serializable
import rail.routing.LocationCode
import org.joda.time.DateTime

interface SegmentBase : Serializable {

    val isDirect: Boolean

    val originCode: LocationCode

    val durationMinutes: Int

    val destinationCode: LocationCode

    val departureTime: DateTime

    val arrivalTime: DateTime

    val transferCount: Int
}

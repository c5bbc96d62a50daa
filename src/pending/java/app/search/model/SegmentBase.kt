package app.search.model

import java.io.Serializable
import place.LocationCode

/**
 * Serializable, so every implementation's fields must be serializable too.
 */
interface SegmentBase : Serializable {

    val isDirect: Boolean

    val originCode: LocationCode

    val durationMinutes: Int

    val destinationCode: LocationCode

    val departureTime: org.joda.time.b_2

    val arrivalTime: org.joda.time.b_2

    val transferCount: Int
}

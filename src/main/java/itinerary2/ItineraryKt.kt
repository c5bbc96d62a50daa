/*
 * Extension helpers that read an Itinerary's segments to derive carrier sets, localized carrier
 * names, a passenger's age group, and whether a smart itinerary mixes rail and air.
 */
package itinerary2

import app.booking.state.BookingLocalization
import java.util.Date
import place.AirlineCode
import travel.AgeGroup
import travel.AgeGroups

/**
 * Marketing carriers of every segment, with duplicates collapsed by the set.
 */
val Itinerary.carriers: Set<AirlineCode>
    get() = records.flatMapTo(mutableSetOf()) { (recordIndex, record) ->
        record.segments.map { segment ->
            segment.carrierInfo.marketingCarrier
        }
    }

/**
 * The age group is judged at the departure date of the final segment.
 */
fun Itinerary.getAviaAgeGroup(birthdate: Date): AgeGroup =
    AgeGroups.toAviaAgeGroup(birthdate, segments.last().departure.date)

fun Itinerary.getLocalizedCarrierNames(
    bookingLocalization: BookingLocalization?,
    carriersCodes: List<String>
): Set<String> {
    // Without localization, every carrier falls back to its code.
    val airlinesInfo = bookingLocalization?.airlines ?: emptyMap()
    return this.segments.flatMapTo(mutableSetOf()) { segment ->
        val carrierInfo = segment.carrierInfo
        val mentionedAirlines = listOf(
            carrierInfo.operatingCarrier, carrierInfo.marketingCarrier
        )
        // If either carrier of a segment is requested, both the operating and marketing names are
        // added; e.g. codes [X] on a segment marketed by X and operated by Y yield names for both
        // X and Y.
        if (mentionedAirlines.any { mentionedAirline -> carriersCodes.contains(mentionedAirline.code) }) {
            mentionedAirlines.map { airlinesInfo[it]?.name ?: it.code }
        } else {
            emptyList()
        }
    }
}

/**
 * True only when some trip spans several records and the records include both RZD and AIRPLANE
 * types.
 */
fun Itinerary.isRailAirTrip(): Boolean =
    isSmart && transportTypes.containsAll(listOf(TransportType.RZD, TransportType.AIRPLANE))

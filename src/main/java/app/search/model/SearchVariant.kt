/*
 * Models one bookable variant: price, free seats, baggage limit, its itineraries and per-segment
 * subvariants. The key, fare class set and origin and destination lists are computed from trips
 * once, at construction. The helper functions walk every segment of every trip and keep one
 * segment subtype.
 */
package app.search.model

import app.model.TransportCode
import app.quantity.Limit
import java.io.Serializable
import place.AirlineCode
import ru.zenvinex.core.main.model.Price

data class SearchVariant(
    val id: String,
    val price: Price,
    val vacantSeats: Int?,
    val baggage: Limit,
    val trips: List<Itinerary>,
    val subvariantBySegments: List<SegmentSubvariants>
) : Serializable {

    /** The whole ticket's price ([price]), as the route info events read it. */
    val totalPrice: Price get() = price

    // Flight numbers of all segments of all trips joined into one key
    val flightNumbersKey = trips.asSequence().map { item -> item.segments.asSequence().map { it.flightNumber } }.flatten().joinToString("")

    val carriers = trips.flatMap { it.fareClasses }.toSet()

    /**
     * An empty trips list makes first() throw while the object is built; direct trips A→B then B→A
     * give [A, A], and destinationCodes gives [B, B].
     */
    val originCodes = buildList {
        if (trips.first().isDirect) trips.first().originCode.let { add(it) }
        if (trips.size > 1 && trips.last().isDirect) trips.last().destinationCode.let { add(it) }
    }

    val destinationCodes = buildList {
        if (trips.first().isDirect) trips.first().destinationCode.let { add(it) }
        if (trips.size > 1 && trips.last().isDirect) trips.last().originCode.let { add(it) }
    }

    /**
     * Keeps one entry per transit segment, with null where it has no transport code, unlike
     * getLeafTransportCodes, which drops those.
     */
    fun getTransportCodes(): List<TransportCode?> {
        return trips.flatMap { it.segments }.filterIsInstance<TransitSegment>()
            .map { transitSegment ->
                transitSegment.transportCode?.let { TransportCode(it) }
            }
    }

    /**
     * It returns only code of a segment without any details about this segment.
     */
    fun getLeafTransportCodes(): List<TransportCode> =
        trips.flatMap { it.segments }.filterIsInstance<ConnectionSegment>()
            .mapNotNull { it.transportCode?.let { code -> TransportCode(code) } }

    fun getCarrierCodes(): List<AirlineCode> {
        return trips.flatMap { trip ->
            trip.segments.filterIsInstance<ConnectionSegment>()
                .map { connectionSegment ->
                    AirlineCode(connectionSegment.cabinClass.fromName)
                }
        }
    }

    fun getTransitSegments(): List<TransitSegment> {
        return trips.flatMap(Itinerary::segments)
            .filterIsInstance<TransitSegment>()
    }

    val isSmartSplit: Boolean
        get() = trips.any(Itinerary::isSmartSplit)

    /**
     * Leaves the derived properties out of the string.
     */
    override fun toString(): String = "SearchVariant(id=$id, price=$price, vacantSeats=$vacantSeats, baggage=$baggage, trips=$trips, subvariantBySegments=$subvariantBySegments)"
}

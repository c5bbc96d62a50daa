/*
 * Models a travel itinerary built from booking records, each holding ordered segments, and
 * classifies it as one-way, round trip or multi-city. ItineraryFactory.create is the entry point:
 * it wraps each record's segments, regroups all segments by trip index into trips, and marks the
 * itinerary smart when a trip spans several records. It then picks the subclass. The base class
 * flattens the segments at construction, and each subclass derives its first segment, departure
 * and arrival from its trips.
 */
package itinerary2

import java.util.SortedMap
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TripIndex

sealed class Itinerary private constructor(
    val records: SortedMap<RecordIndex, ItineraryRecord>,
) {

    abstract val trips: SortedMap<TripIndex, ItineraryTrip>
    abstract val firstSegment: Segment
    abstract val departure: Segment.Departure
    abstract val arrival: Segment.Arrival
    abstract val isInternal: Boolean
    abstract val isSmart: Boolean

    /**
     * Distinct transport types across all records, computed on first access; each record
     * contributes exactly one type.
     */
    val transportTypes: Set<TransportType> by lazy {
        records.mapTo(mutableSetOf()) { (_, record) ->
            record.transportType
        }
    }

    /**
     * All segments in record order; the check throws IllegalStateException when there are none, so
     * later first() or last() calls on this list cannot meet an empty list.
     */
    val segments: List<Segment> = records.values.flatMap { it.segments }.also {
        check(it.isNotEmpty()) {
            "Попытка создать модель маршрута без сегментов"
        }
    }

    class OneWayItinerary(
        override val isInternal: Boolean,
        private val isCrossBorder: Boolean,
        override val isSmart: Boolean,
        records: SortedMap<RecordIndex, ItineraryRecord>,
        val trip: ItineraryTrip,
    ) : Itinerary(records) {

        override val trips: SortedMap<TripIndex, ItineraryTrip> =
            sortedMapOf(trip.tripIndex to trip)
        /**
         * Departure is the first segment of the single trip, and arrival is the end of its last
         * segment.
         */
        override val firstSegment: Segment =  trip.segments.first()
        override val departure = firstSegment.departure
        override val arrival = trip.segments.last().arrival
    }

    class RoundTripItinerary(
        override val isInternal: Boolean,
        private val isCrossBorder: Boolean,
        records: SortedMap<RecordIndex, ItineraryRecord>,
        override val isSmart: Boolean,
        val firstTrip: ItineraryTrip,
        val lastTrip: ItineraryTrip,
    ) : Itinerary(records) {

        override val trips =
            sortedMapOf(firstTrip.tripIndex to firstTrip, lastTrip.tripIndex to lastTrip)
        override val firstSegment: Segment = firstTrip.segments.first()
        override val departure = firstSegment.departure
        /**
         * Arrival is the end of the outbound trip, not of the return trip, so for a round trip it
         * is the turnaround point.
         */
        override val arrival = firstTrip.segments.last().arrival

        /**
         * Date the return trip starts, taken from the first segment of lastTrip.
         */
        val returnDate = lastTrip.segments.first().departure.date
    }

    // Multi-city, Open-jaw, Multi-trip
    class MultiCityItinerary(
        override val isInternal: Boolean,
        private val isCrossBorder: Boolean,
        override val isSmart: Boolean,
        records: SortedMap<RecordIndex, ItineraryRecord>,
        override val trips: SortedMap<TripIndex, ItineraryTrip>,
    ) : Itinerary(records) {
        /**
         * Departure comes from the lowest trip index and arrival from the highest; an empty trips
         * map would make firstKey throw NoSuchElementException.
         */
        override val firstSegment: Segment = trips[trips.firstKey()]!!.segments.first()
        override val departure = firstSegment.departure
        override val arrival = trips[trips.lastKey()]!!.segments.last().arrival
    }

    object ItineraryFactory {

        fun create(
            itinerary: Map<RecordIndex, List<Segment>>,
            isInternal: Boolean,
            isCrossBorder: Boolean
        ): Itinerary {

            // Wraps each record's segments and sorts them by record index; ItineraryRecord rejects
            // segment lists with mixed transport types at this point.
            val records = itinerary.mapValues { (recordIndex, recordSegments) ->
                ItineraryRecord(
                    recordIndex = recordIndex,
                    segments = recordSegments
                )
            }.toSortedMap()

            // Flattened in the input map's iteration order, which fixes the segment order inside
            // each trip built below.
            val segments = itinerary.flatMap { it.value }

            // Trips are formed from each segment's own tripIndex, regardless of which record the
            // segment came from.
            val trips = segments
                .groupBy { it.tripIndex }
                .mapValues { ItineraryTrip(tripIndex = it.key, segments = it.value) }
                .toSortedMap()

            // For each trip, counts the distinct records its segments come from; e.g. trip 0 with
            // segments from records 0, 0 and 1 gives 2.
            val tripIndexToSmartFactor : Map<TripIndex, Int> = trips
                .mapValues { trip ->
                    trip.value.segments
                        .distinctBy { it.recordIndex }
                        .size
                }

            // A trip whose segments come from more than one record makes the itinerary "smart"
            val isSmart = tripIndexToSmartFactor.any { (k, v) -> v > 1}

            // A round trip expects its two trips under TripIndex(0) and TripIndex(1); any other
            // key makes the !! throw NullPointerException.
            val itineraryInstance = if (isRoundTrip(records, trips)) {
                RoundTripItinerary(
                    firstTrip = trips[TripIndex(0)]!!,
                    lastTrip = trips[TripIndex(1)]!!,
                    isInternal = isInternal,
                    isCrossBorder = isCrossBorder,
                    records = records,
                    isSmart = isSmart
                )
            } else {
                // A single trip gives a one-way itinerary, which expects that trip under
                // TripIndex(0).
                when (trips.count()) {
                    1 -> OneWayItinerary(
                        trip = trips[TripIndex(0)]!!,
                        isInternal = isInternal,
                        isCrossBorder = isCrossBorder,
                        records = records,
                        isSmart = isSmart
                    )
                    else -> {
                        // This branch is reached with zero trips, or with two or more trips that
                        // are not a round trip; zero trips fails here with IllegalStateException.
                        check(trips.count() > 1) {
                            "Невозможно реконструировать маршрут: trips.count() == ${trips.count()}"
                        }
                        MultiCityItinerary(
                            trips = trips,
                            isInternal = isInternal,
                            isCrossBorder = isCrossBorder,
                            records = records,
                            isSmart = isSmart
                        )
                    }
                }
            }
            return itineraryInstance
        }

        /**
         * True only for exactly two trips where the first record's first departure and the last
         * record's last arrival share both city and country name; e.g. A→B as trip 0 and B→A as
         * trip 1 qualifies, while A→B then B→C does not.
         */
        private fun isRoundTrip(records: SortedMap<RecordIndex, ItineraryRecord>, trips: SortedMap<TripIndex, ItineraryTrip>): Boolean {
            return trips.count() == 2 &&
                records[records.firstKey()]!!.segments.first().departure.locationInfo.cityName == records[records.lastKey()]!!.segments.last().arrival.locationInfo.cityName &&
                records[records.firstKey()]!!.segments.first().departure.locationInfo.countryName == records[records.lastKey()]!!.segments.last().arrival.locationInfo.countryName
        }
    }
}

/*
 * Turns a raw search result into the value spaces that search filters offer. The constructor takes
 * the number of travel directions from the search parameters and rejects results with no
 * directions or no variants. Then build() makes one pass that groups each variant's trips by their
 * position into per-direction TripCollector instances and turns them into per-direction
 * TravelFilter objects. Further passes over all variants gather the global spaces (modes,
 * layovers, transfers, airports, carriers, vehicles, trains, cities), all returned together in one
 * SearchValueSpaces.
 */
package app.journey2

import app.filter.AllowedAirlineFilter
import app.filter.DateRange
import app.filter.DateSpan
import app.filter.DayMinuteBounds
import app.filter.DayMinuteWindow
import app.filter.DurationLimit
import app.filter.NonEmptyCodeFilter
import app.filter.NonEmptyCodeSetFilter
import app.filter.TransferLimit
import app.filter.TransportCodeFilter
import app.filter.TravelFilter
import app.model.TransportCode
import app.model.TransportMode
import app.search.model.ConnectionSegment
import app.search.model.Itinerary
import app.search.model.SearchResult
import app.search.model.TransitSegment
import app.util4.DateFormatter
import org.joda.time.DateTime
import place.AirlineCode
import rail.routing.LocationCode

/**
 * Holds the variants of one search result; build() can be called repeatedly, as it reads but never
 * changes them.
 */
internal class JourneyResult(rawResult: SearchResult) {

    /**
     * Sizes the collector array in build(), so a variant with more trips than this count makes
     * build() throw ArrayIndexOutOfBoundsException.
     */
    private val directionCount = rawResult.extras.searchParams.trips.size
    private val variants = rawResult.variants

    /**
     * Both checks throw IllegalStateException at construction, so build() can assume at least one
     * direction and one variant.
     */
    init {
        check(directionCount > 0) { "Должно быть хотя бы одно направление путешествия" }

        check(variants.isNotEmpty()) { "Отсутствуют варианты маршрута путешествия" }
    }


    /**
     * Each value space is computed independently from variants, and the results are passed
     * positionally, so argument order must match the SearchValueSpaces constructor.
     */
    fun build(): SearchValueSpaces {
        val tripByDirection = Array(directionCount) { newTripCollector() }

        // the position of a trip within a variant is its direction index
        variants.asSequence()
            .flatMap { variant ->
                variant.trips.asSequence().withIndex()
            }
            .forEach { (index, segment) ->
                tripByDirection[index].addTrip(segment)
            }


        // The travel time and transfer limits are the largest of the direction's trips. On the
        // sorted date sets, first() and last() are the earliest and latest. A direction that
        // received no trip makes max() and first() throw.
        val statsByDirection = tripByDirection.map { collector ->
            TravelFilter(
                airlineCarriers = AllowedAirlineFilter(collector.lineIds),
                trains = TransportCodeFilter(collector.lineCodes.filterNotNull()),
                arrivals = NonEmptyCodeFilter(collector.destinationStops),
                departures = NonEmptyCodeSetFilter(collector.originStops),
                arrivalTime = DayMinuteBounds,
                departureTime = DayMinuteWindow,
                travelTime = DurationLimit(collector.transferCounts.max()),
                transferCount = TransferLimit(collector.durationValues.max()),
                departureDate = DateSpan(
                    DateFormatter.toDate2(collector.startDates.first()),
                    DateFormatter.toDate2(collector.startDates.last())
                ),
                arrivalDate = DateRange(
                    DateFormatter.toDate2(collector.endDates.first()),
                    DateFormatter.toDate2(collector.endDates.last())
                )
            )
        }

        // Since the stream is already distinct, take() only stops the scan early once every
        // TransportMode has been seen and never drops a value.
        val legTypes = TransportModeValueSpace(
            variants.asSequence()
                .flatMap { variant ->
                    variant.trips.asSequence().flatMap { it.fareClasses }
                }.distinct()
                .take(TransportMode.values().size)
                .toSet()
        )

        // A lazy sequence, so none(), min() and max() below each walk all variants again.
        val brief = variants.asSequence().flatMap { variant ->
            variant.trips.asSequence().flatMap { it.layoverDurations }
        }

        // With no layovers anywhere, the space is (0, 0) instead of letting min() throw on an
        // empty sequence.
        val travelTime: TransferDurationValueSpace = if (brief.none())
            TransferDurationValueSpace(0, 0)
        else
            TransferDurationValueSpace(brief.min(), brief.max())


        // Keeps only transfer counts below 3, sorted ascending: counts 0, 4, 1, 0 give {0, 1}.
        val lowTransferDurations =
            variants.asSequence().flatMap { variant ->
                variant.trips.asSequence().map(Itinerary::transfersCount)
            }.filter { brief ->
                brief < 3
            }.toSortedSet()


        // any() stops at the first night transfer found.
        val overnight = variants.any { variant -> variant.trips.any { it.isNightTransfer } }

        val fromCity = variants.asSequence()
            .flatMap { variant -> variant.trips.asSequence() }
            .any { it.hasAirportChange }


        // Yields each variant's longest trip duration; a variant with no trips makes max() throw.
        // Example: variants with trips of 120 and 90 minutes and one of 200 minutes yield 120 and
        // 200.
        val range = variants.asSequence().map { variant ->
            variant.trips.asSequence().map { segment -> segment.durationMinutes }.max()
        }

        // Lazy range is evaluated twice; with the example above, range.min() gives 120 and
        // range.max() gives 200, passed in that order to TransferRange.
        val rangeMax = range.min()
        val rangeMin = range.max()

        val firstTransferPicks = FirstCityAirportsValueSpace(
            variants.asSequence().flatMap {
                it.originCodes
            }.toSet()
        )

        val secondTransferPicks = SecondCityAirportsValueSpace(
            variants.asSequence().flatMap {
                it.destinationCodes
            }.toSet()
        )

        val airlines = AirlineCarriersValueSpace(
            variants.flatMap { it.getCarrierCodes() }.toSet()
        )

        val vehicleTypes = AirplaneTypeValueSpace(
            variants.flatMap { it.getLeafTransportCodes() }.toSet()
        )

        // Variants may report null transport codes; these are dropped before building the set.
        val trains = TrainNameValueSpace(
            variants.flatMap { variant -> variant.getTransportCodes().filterNotNull() }.toSet()
        )

        val locations = TransferCitiesValueSpace(
            variants.flatMap { variant ->
                variant.trips.flatMap { trip ->
                    trip.arrivalLocations
                }
            }.toSet()
        )

        return SearchValueSpaces(
            legTypes,
            TransferMiscOptionsValueSpace(lowTransferDurations, overnight, fromCity),
            statsByDirection,
            travelTime,
            TransferRange(rangeMax, rangeMin),
            firstTransferPicks,
            secondTransferPicks,
            airlines,
            vehicleTypes,
            trains,
            locations
        )
    }


    /**
     * Called once per array slot, so every direction gets its own fresh collector.
     */
    private fun newTripCollector() = TripCollector()

    /**
     * Accumulates one direction's values across all variants; the linked sets drop duplicates but
     * keep first-seen order, and the sorted date sets order by DateTime, so equal instants
     * collapse to one entry.
     */
    private class TripCollector {
        val lineIds = linkedSetOf<AirlineCode>()
        val originStops = linkedSetOf<LocationCode>()
        val destinationStops = linkedSetOf<LocationCode>()
        val transferCounts = linkedSetOf<Int>()
        val durationValues = linkedSetOf<Int>()
        private val vehicleTypes = linkedSetOf<TransportMode>()
        val lineCodes = linkedSetOf<TransportCode?>()
        val startDates = sortedSetOf<DateTime>()
        val endDates = sortedSetOf<DateTime>()

        // Airline codes come from the cabin class of ConnectionSegment legs only, and transport
        // codes from TransitSegment legs only, so other segment types add nothing to either set.
        fun addTrip(trip: Itinerary) {
            originStops.add(trip.originCode)
            destinationStops.add(trip.destinationCode)
            lineIds.addAll(
                trip.segments.filterIsInstance<ConnectionSegment>()
                    .map { seg -> AirlineCode.of(seg.cabinClass.fromName) })
            transferCounts.add(trip.durationMinutes)
            durationValues.add(trip.transfersCount)
            vehicleTypes.addAll(trip.fareClasses)
            // A transit leg without a transport code adds null here; build() filters nulls before
            // making the train filter.
            lineCodes.addAll(
                trip.segments.filterIsInstance<TransitSegment>()
                    .map { seg -> seg.transportCode?.let { TransportCode(it) } })
            startDates.add(trip.departureTime)
            endDates.add(trip.arrivalTime)
        }
    }

    companion object
}

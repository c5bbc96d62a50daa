/*
 * Turns the order's travellers into passengers and pairs every passenger with flight segments to
 * build seat-picking data. passengers is cached and shared by segmentInfos and targets, so both
 * see the same passenger list and indices. Each zip subscribes to the itinerary separately, and
 * each cached Single replays its first result to later subscribers.
 */
package app.drarevan.picking

import app.booking2.OrderSource
import app.journey.FlightSegment
import app.journey.Passenger2
import app.journey.PickingTarget
import app.journey.SeatSelectionItinerary
import app.journey.SeatSelectionPassenger as Traveller
import io.reactivex.rxjava3.core.Single

class SeatSelectionStore(ticketGateway: OrderSource) {

    /**
     * Indices come from each traveller's position in the source list, infants included. They can
     * skip numbers: [adult, infant, adult] gives adults 0 and 2.
     */
    val passengers: Single<List<Passenger2>> = ticketGateway.segments
        .map(::createPassengers)
        .cache()
    /**
     * Covers every segment, available or not, together with its flags. targets keeps only the
     * segments marked available.
     */
    val segmentInfos: Single<List<SegmentInfo>> = Single.zip(
        passengers,
        ticketGateway.itinerary,
        ::createAllTargets
    ).cache()
    /**
     * Only segments with drareVanAvailable. Infants are attached to adults rather than listed as
     * passengers, so they get no target.
     */
    val targets: Single<List<PickingTarget>> = Single.zip(
        passengers,
        ticketGateway.itinerary,
        ::createTargets
    ).cache()

    private fun createAllTargets(
        passengers: List<Passenger2>,
        itinerary: SeatSelectionItinerary,
    ): List<SegmentInfo> {
        // Output is grouped by segment. With 2 segments and 3 passengers this gives 6 entries: the
        // three passengers for the first segment, then the same three for the second.
        return itinerary
            .asSequence()
            .flatMap { createSegmentInfos(passengers, it) }
            .toList()
    }

    private fun createSegmentInfos(passengers: List<Passenger2>, segment: FlightSegment): List<SegmentInfo> {
        return passengers.map {
            SegmentInfo(
                pickingTarget = PickingTarget(it.index, segment.id),
                drareVanAvailable = segment.drareVanAvailable,
                isFreeSeatsIncluded = segment.isFreeSeatsIncluded,
            )
        }
    }

    // Infants are attached in order to the non-infant passengers; passengers left without a pair are appended as is.
    private fun createPassengers(travellers: List<Traveller>): List<Passenger2> {
        // The first list holds adults and children. The cast narrows the second list to Infant.
        val (adults, infants) = travellers
            .asSequence()
            .mapIndexed(::createPassengerByType)
            .partition { it !is Passenger2.Infant }
            .let { pair -> Pair(pair.first, pair.second.filterIsInstance<Passenger2.Infant>()) }

        // zip stops at the shorter list. With 3 non-infants and 1 infant it makes one pair, and
        // drop(1) appends the other 2, giving 3 passengers. Infants beyond the non-infant count
        // are not in the result, and only an Adult receives its paired infant.
        return adults
            .asSequence()
            .zip(infants.asSequence())
            .map { (first, second) ->
                when (first) {
                    is Passenger2.Adult -> first.copy(infant = second)
                    else -> first
                }
            }
            .toList()
            .let { it + adults.drop(it.size) }
    }

    private fun createPassengerByType(index: Int, person: Traveller): Passenger2 {
        // There is no else branch, so every AgeType value needs its own case here.
        return when (person.type) {
            Traveller.AgeType.ADULT -> Passenger2.Adult(index, person)
            Traveller.AgeType.CHILD -> Passenger2.Child(index, person)
            Traveller.AgeType.INFANT -> Passenger2.Infant(index, person)
        }
    }

    private fun createTargets(
        passengers: List<Passenger2>,
        itinerary: SeatSelectionItinerary,
    ): List<PickingTarget> {
        // Same segment-by-segment order as createAllTargets, but it skips segments without
        // drareVanAvailable.
        return itinerary
            .asSequence()
            .filter(::isDrareVanAvailable)
            .flatMap { createTargetsForSegment(passengers, it) }
            .toList()
    }

    private fun isDrareVanAvailable(segment: FlightSegment): Boolean {
        return segment.drareVanAvailable
    }

    private fun createTargetsForSegment(passengers: List<Passenger2>, segment: FlightSegment): List<PickingTarget> {
        return passengers.map { PickingTarget(it.index, segment.id) }
    }
}

package app.providers

import app.carriage.Carriage
import app.passenger.railway.RailwayPassenger
import railway.RailwayNegotiationPlace
import railway.RailwayPlace
import app.seatselection2.NegotiationSelection
import app.seatselection2.KupekSelection as SeatSelection
import app.seatselection2.Selection
import app.seatselection2.SingleSelection
import app.seatselection2.UsualPlaceSelection
import app.seats2.SeatNumber
import app.seats2.SeatStatus
import app.segment.PassengerSegment
import app.segment.SegmentSelection

/**
 * Maps the places of a carriage and the places already selected by passengers to seat statuses.
 */
object PlacementMapper {

    /**
     * Builds a map of seat numbers to their statuses for all places of the specified carriage.
     * Seats of a negotiation place are marked as sold while placing with adults is required,
     * every other seat is free.
     *
     * @param carriage                    The carriage object containing place elements.
     * @param isPlacingWithAdultsRequired Evaluated for each negotiation place of the carriage.
     * @return Map of seat number to seat status for all seats in the carriage.
     */
    private fun buildCarriagePlacements(
        carriage: Carriage,
        isPlacingWithAdultsRequired: () -> Boolean
    ): Map<SeatNumber, SeatStatus> {
        // If two places yield the same seat number, toMap keeps the later pair.
        return carriage.places.flatMap { place ->
            when (place) {
                is RailwayNegotiationPlace -> if (isPlacingWithAdultsRequired()) {
                    place.seats.map { seat -> Pair(seat, SeatStatus.Sold) }
                } else {
                    place.seats.map { seat -> Pair(seat, SeatStatus.Free(place)) }
                }

                is RailwayPlace -> {
                    listOf(Pair(SeatNumber(place.number), SeatStatus.Free(place)))
                }
            }
        }.toMap()
    }

    /**
     * Maps place selections (user-chosen places) to their seat statuses.
     * Each type of selection generates corresponding status values.
     *
     * @param placeSelections Collection of user place selections.
     * @return Map of seat number to seat status for all selected places.
     */
    private fun mapSelectionsToPlaces(placeSelections: Collection<Selection>): Map<SeatNumber, SeatStatus> {
        // When several selections cover one seat, the status from the later selection wins.
        return placeSelections.flatMap { selection ->
            when (selection) {
                is NegotiationSelection -> selection.place.seats.map { seat ->
                    Pair(
                        seat,
                        if (selection.passengerIndexOf(seat.value) == null) SeatStatus.Unknown else SeatStatus.Unavailable
                    )
                }

                is UsualPlaceSelection -> listOf(
                    Pair(SeatNumber(selection.place.number), SeatStatus.Unavailable)
                )

                is SeatSelection -> selection.availableSeats.map { seat ->
                    Pair(
                        seat,
                        if (selection.passengerIndexOf(seat.value) == null) SeatStatus.Unknown else SeatStatus.Unavailable
                    )
                }

                is SingleSelection -> selection.availableSeats.map { seat ->
                    Pair(
                        seat,
                        if (seat.value == selection.place.number) SeatStatus.Unavailable else SeatStatus.Unknown
                    )
                }
            }
        }.toMap()
    }

    /**
     * Checks whether placing with adults is required for the passenger in the given carriage:
     * the segment must require it for the passenger's birthdate and the carriage type,
     * and no negotiation place may be selected in this carriage yet.
     *
     * @param selection The segment-based selection for the passenger.
     * @param segment   The passenger's trip segment.
     * @param data      The list of relevant passenger details.
     * @param carriage  The carriage object being evaluated.
     * @return true if placing with adults is required, false otherwise.
     */
    private fun checkPlacementConditions(
        selection: SegmentSelection,
        segment: PassengerSegment,
        data: List<RailwayPassenger>,
        carriage: Carriage
    ): Boolean {
        val selectedSegmentCarriages = selection
            .tariffSelections
            .places
            .filter { (_, value) -> value.place.carriageId == carriage.id }

        // Once any passenger holds a negotiation selection in this carriage, the requirement is
        // off, so negotiation seats show as free.
        val noNegotiationSelected = selectedSegmentCarriages.none { (_, value) -> value is NegotiationSelection }

        return segment.isEligible(
            birthdate = data[selection.passengerIndex.value].birthdate?.value,
            carriageType = carriage.type
        ) && noNegotiationSelected
    }

    /**
     * Builds a complete map of seat statuses for the carriage; statuses of places already selected
     * in this carriage override the statuses of the carriage places.
     *
     * @param carriage   The carriage object containing places.
     * @param selection  The segment-based seat selection including reserved places for passengers.
     * @param segment    The passenger's trip segment.
     * @param passengers List of relevant passengers.
     * @return Map of seat numbers to their computed statuses for the given carriage and passenger selection.
     */
    fun getPlacementsForSelection(
        carriage: Carriage,
        selection: SegmentSelection,
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>
    ): Map<SeatNumber, SeatStatus> {
        val availablePlacesStatus = buildCarriagePlacements(carriage) {
            checkPlacementConditions(
                selection,
                segment,
                passengers,
                carriage
            )
        }

        // Selections in other carriages are left out, so they cannot override this carriage's
        // seats.
        val selectedPlaces = selection.tariffSelections.places.values
            .filter { placeSelection -> placeSelection.place.carriageId == carriage.id }

        // Merge all seat statuses
        return availablePlacesStatus + mapSelectionsToPlaces(selectedPlaces)
    }
}

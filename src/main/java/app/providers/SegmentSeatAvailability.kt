/*
 * Downgrades free seats on child, mother-and-baby and pet places within one segment. Two flags are
 * computed once from passenger ages at the segment's arrival date. If a different restricted place
 * type is already selected, restricted free seats become Reserved; otherwise the flags decide
 * WITH_CHILD and MOTHER_AND_BABY seats. Seats that are not free, or whose place is not a
 * RailwayPlace, pass through unchanged.
 */
package app.providers

import app.passenger.railway.RailwayPassenger
import railway.PlaceInfo
import railway.PlaceType
import railway.RailwayPlace
import app.seats2.SeatNumber
import app.seats2.SeatStatus
import app.seatselection2.UsualPlaceSelection
import app.segment.SegmentInfo
import app.segment.SegmentSelection
import travel.BirthDate

/**
 * Вычисляет доступность мест для сегмента с учётом ограничений
 * для детей, мам с детьми и мест с животными.
 */
object SegmentSeatAvailability {

    private val restrictedPlaceTypes = setOf(
        PlaceType.WITH_CHILD,
        PlaceType.MOTHER_AND_BABY,
        PlaceType.WITH_PETS,
    )

    fun computeSeatAvailability(
        segment: SegmentInfo,
        segmentSelection: SegmentSelection,
        seatsAvailabilityList: Map<SeatNumber, SeatStatus>,
        passengers: List<RailwayPassenger>,
    ): Map<SeatNumber, SeatStatus> {
        // passengerIndex is used as a position in passengers, so an out-of-range value throws.
        val isChildUnderFive = segment.isUnderFive(passengers[segmentSelection.passengerIndex.value].birthdate)
        // Excluded passengers and those without a birthdate are skipped. The flag is true when all
        // remaining ages are at least 1, when all are below 10, or when the current passenger is
        // under five. Ages 0 and 35 give false unless isChildUnderFive holds. An empty list gives
        // true.
        val motherWithChildNotAvailable = passengers
            .filterNot { it.index in segmentSelection.excludedPassengerIndexes }
            .filter { it.birthdate != null }
            .map { BirthDate.calculateAge(it.birthdate!!.value, segment.getArrivalDate()) }
            .let { it.all { age -> age >= 1 } || it.all { age -> age < 10 } || isChildUnderFive }

        // This flag ignores exclusions. Ages 5, 12, 40 and 45 give three passengers aged 10 or
        // more, so the flag is true; an empty list also gives true.
        val withChildNotAvailable = passengers
            .filter { it.birthdate != null }
            .map { BirthDate.calculateAge(it.birthdate!!.value, segment.getArrivalDate()) }
            .let { it.all { age -> age >= 10 } || it.count { age -> age >= 10 } > 2 }

        return seatsAvailabilityList.mapValues { (_, availability) ->
            if (availability !is SeatStatus.Free) return@mapValues availability
            (availability.place as? RailwayPlace) ?: return@mapValues availability

            val place = availability.place
            if (hasOtherRestrictedPassenger(segmentSelection, place)) {
                markRestrictedPlace(place as RailwayPlace, availability)
            } else {
                applyChildRestrictions(place as RailwayPlace, motherWithChildNotAvailable, withChildNotAvailable, availability)
            }
        }
    }

    private fun hasOtherRestrictedPassenger(
        segmentSelection: SegmentSelection,
        place: PlaceInfo,
    ): Boolean {
        if (place.type !in restrictedPlaceTypes) return false

        // The type comes from the first usual selection on a restricted place. With WITH_PETS
        // already selected, a WITH_CHILD seat conflicts, but another WITH_PETS seat does not.
        val existingRestrictedType = segmentSelection
            .tariffSelections
            .places
            .values
            .filterIsInstance<UsualPlaceSelection>()
            .firstOrNull { it.place.type in restrictedPlaceTypes }
            ?.place
            ?.type

        return existingRestrictedType != null && existingRestrictedType != place.type
    }

    private fun markRestrictedPlace(
        place: RailwayPlace,
        availability: SeatStatus,
    ): SeatStatus {
        return when (place.type) {
            PlaceType.WITH_CHILD, PlaceType.MOTHER_AND_BABY, PlaceType.WITH_PETS -> SeatStatus.Reserved
            else -> availability
        }
    }

    private fun applyChildRestrictions(
        place: RailwayPlace,
        motherWithChildNotAvailable: Boolean,
        withChildNotAvailable: Boolean,
        availability: SeatStatus,
    ): SeatStatus {
        return when (place.type) {
            // убираем места с детьми, если все пассажиры от 10 лет или таких больше двух
            PlaceType.WITH_CHILD -> {
                // Locked replaces the free status when the flag holds.
                if (withChildNotAvailable) SeatStatus.Locked else availability
            }
            // убираем места мать и младенец, если нет младенца до года, нет пассажира от 10 лет или isChildUnderFive
            PlaceType.MOTHER_AND_BABY -> {
                if (motherWithChildNotAvailable) {
                    SeatStatus.Disabled
                } else {
                    availability
                }
            }
            else -> availability
        }
    }
}

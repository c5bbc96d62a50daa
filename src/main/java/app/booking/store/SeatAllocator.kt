/*
 * Computes seat allocation parameters for one carriage and storey from the seat indexes that
 * CarriageSeatFilter reports as available. allocate returns InvalidAllocationParams when there are
 * none; otherwise it picks a builder by carriage type. The compartment and reserved-seat builders
 * also count available upper and lower berths by matching place numbers against the available
 * indexes. The compartment builder additionally derives a compartment type from the passengers.
 * The class keeps no state between calls.
 */
package app.booking.store

import allocation.AllocationParams
import allocation.CommonAllocationParams
import allocation.CompartmentAllocationParams
import allocation.CompartmentType
import allocation.InvalidAllocationParams
import allocation.PlaceAllocationType
import allocation.ReservedSeatAllocationParams
import allocation.SedentaryAllocationParams
import app.carriage.Carriage
import app.carriage.CarriageType
import app.carriage.StoreyLevel
import app.passenger.railway.RailwayPassenger
import railway.PlaceInfo
import railway.PlaceType
import railway.RailwayPlace
import app.providers.CarriageSeatFilter
import app.seats2.parseDigits
import app.segment.SegmentInfo
import java.util.EnumSet

internal class SeatAllocator {

    fun allocate(
        segmentInfo: SegmentInfo,
        carriage: Carriage,
        storey: StoreyLevel,
        passengers: Collection<RailwayPassenger>,
    ): AllocationParams {
        // An empty filter result returns InvalidAllocationParams before any builder calls first()
        // or last(), which would throw on an empty list.
        val availableIndexes = CarriageSeatFilter(carriage, storey)
        if (availableIndexes.isEmpty()) {
            return InvalidAllocationParams()
        }

        // Only compartment, reserved-seat and sedentary carriages get specific params; every other
        // type falls back to the common range and count.
        return when (carriage.type) {
            CarriageType.COMPARTMENT -> buildCompartment(segmentInfo, carriage, passengers, availableIndexes)
            CarriageType.RESERVED_SEAT -> buildReservedSeat(availableIndexes, carriage)
            CarriageType.SEDENTARY -> buildSedentary(availableIndexes)
            else -> buildBasic(availableIndexes)
        }
    }

    /**
     * The first and last available indexes serve both as the starting limits and as their bounds,
     * so the result follows the order CarriageSeatFilter returns; for indexes 3, 5, 9 the range is
     * 3 to 9 with 3 seats.
     */
    private fun buildBasic(indexes: List<Int>): CommonAllocationParams {
        val minIndex = indexes.first()
        val maxIndex = indexes.last()

        return CommonAllocationParams(
            lowerRangeLimit = minIndex,
            upperRangeLimit = maxIndex,
            lowerRangeLimitMinValue = minIndex,
            upperRangeLimitMaxValue = maxIndex,
            availableSeatsCount = indexes.size,
        )
    }

    private fun buildCompartment(
        segmentInfo: SegmentInfo,
        carriage: Carriage,
        passengers: Collection<RailwayPassenger>,
        indexes: List<Int>,
    ): CompartmentAllocationParams {
        val minIndex = indexes.first()
        val maxIndex = indexes.last()
        // Passengers for whom isYoungerThanTen holds are left out; a null birthdate is passed on
        // as null.
        val adults = passengers.filter { !segmentInfo.isYoungerThanTen(it.birthdate?.value) }
        // With no adults the distinct count is 0, so the group does not count as single-gender.
        val isSingleGender = adults.map { it.gender }.distinct().size == 1
        // NO_MATTER is set only when all adults share a gender and at least one compartment
        // carries a gender; otherwise the type stays null.
        val compartmentType = if (isSingleGender && carriage.compartments.values.any { it.gender != null }) {
            CompartmentType.NO_MATTER
        } else {
            null
        }
        // Only indexes that match a railway place number are counted as berths; upperPlacesCount
        // and lowerPlacesCount start at 0, while availableUpperSeats and availableLowerSeats carry
        // these counts.
        val availableSet = carriage.places.placeNumbersIn(indexes)
        val upperSeatsAmount = carriage.places.countUpper(availableSet)
        val lowerSeatsAmount = carriage.places.countLower(availableSet)

        return CompartmentAllocationParams(
            lowerRangeLimit = minIndex,
            upperRangeLimit = maxIndex,
            lowerRangeLimitMinValue = minIndex,
            upperRangeLimitMaxValue = maxIndex,
            availableSeatsCount = indexes.size,
            isSingleCompartment = false,
            compartmentType = compartmentType,
            upperPlacesCount = 0,
            lowerPlacesCount = 0,
            availableUpperSeats = upperSeatsAmount,
            availableLowerSeats = lowerSeatsAmount,
        )
    }

    private fun buildReservedSeat(indexes: List<Int>, carriage: Carriage): ReservedSeatAllocationParams {
        val minIndex = indexes.first()
        val maxIndex = indexes.last()
        // Same berth counting as for compartments, with the place allocation type starting as
        // NO_MATTER.
        val availableSet = carriage.places.placeNumbersIn(indexes)
        val upperSeatsAmount = carriage.places.countUpper(availableSet)
        val lowerSeatsAmount = carriage.places.countLower(availableSet)

        return ReservedSeatAllocationParams(
            lowerRangeLimit = minIndex,
            upperRangeLimit = maxIndex,
            lowerRangeLimitMinValue = minIndex,
            upperRangeLimitMaxValue = maxIndex,
            availableSeatsCount = indexes.size,
            placeAllocationType = PlaceAllocationType.NO_MATTER,
            upperPlacesCount = 0,
            lowerPlacesCount = 0,
            availableUpperSeats = upperSeatsAmount,
            availableLowerSeats = lowerSeatsAmount,
        )
    }

    /**
     * Sedentary params keep only the range and the count; the row, aisle and window values start
     * at false and 0.
     */
    private fun buildSedentary(indexes: List<Int>): SedentaryAllocationParams {
        val minIndex = indexes.first()
        val maxIndex = indexes.last()

        return SedentaryAllocationParams(
            lowerRangeLimit = minIndex,
            upperRangeLimit = maxIndex,
            lowerRangeLimitMinValue = minIndex,
            upperRangeLimitMaxValue = maxIndex,
            availableSeatsCount = indexes.size,
            isSingleRow = false,
            aislePlacesCount = 0,
            windowPlacesCount = 0,
        )
    }

    /**
     * Counts railway places whose parsed number is available and whose type is one of the
     * lower-berth kinds; for available {1, 2, 3} with places 1 LOWER, 2 UPPER and 3 SIDE_LOWER the
     * result is 2.
     */
    private fun Collection<PlaceInfo>.countLower(availableSeatNumbers: Set<Int>): Int {
        val supportedPlaceTypes = EnumSet.of(
            PlaceType.LOWER,
            PlaceType.SIDE_LOWER,
            PlaceType.SIDE_LOWER_NEAR_RESTROOM,
            PlaceType.SIDE_LOWER_WITH_HIGHER_LEVEL_OF_NOISE,
            PlaceType.LAST_KUPE_LOWER,
            PlaceType.INVALIDS_LOWER,
            PlaceType.LAST_COMPARTMENT_LOWER_WITH_HIGHER_LEVEL_OF_NOISE,
            PlaceType.LOWER_IN_TWO_PLACE_COMPARTMENT,
        )

        return count { place ->
            place is RailwayPlace &&
                    place.number.parseDigits() in availableSeatNumbers &&
                    place.type in supportedPlaceTypes
        }
    }

    // Seat indexes from the range that match a railway place of the carriage
    private fun List<PlaceInfo>.placeNumbersIn(range: List<Int>): Set<Int> {
        // Collects parsed numbers of railway places only; other PlaceInfo kinds are skipped.
        val placeNumbers = mapNotNull { place ->
            if (place is RailwayPlace) place.number.parseDigits() else null
        }.toSet()
        // intersect returns a set that keeps the range's order, and a repeated index appears once.
        return range.intersect(placeNumbers)
    }

    /**
     * Mirror of countLower for the upper-berth kinds; in the same example the result is 1.
     */
    private fun Collection<PlaceInfo>.countUpper(availableSeatNumbers: Set<Int>): Int {
        val supportedPlaceTypes = EnumSet.of(
            PlaceType.UPPER,
            PlaceType.SIDE_UPPER,
            PlaceType.SIDE_UPPER_NEAR_RESTROOM,
            PlaceType.SIDE_UPPER_WITH_HIGHER_LEVEL_OF_NOISE,
            PlaceType.LAST_KUPE_UPPER,
            PlaceType.INVALIDS_UPPER,
            PlaceType.LAST_COMPARTMENT_UPPER_WITH_HIGHER_LEVEL_OF_NOISE,
            PlaceType.UPPER_IN_TWO_PLACE_COMPARTMENT,
        )

        return count { place ->
            place is RailwayPlace &&
                    place.number.parseDigits() in availableSeatNumbers &&
                    place.type in supportedPlaceTypes
        }
    }
}

package app.carriage2

import allocation.PlaceAllocationType
import app.seatmap2.CabinPlacementRule

/**
 * The placement demand that a request sends for a reserved-seat carriage's place allocation.
 */
class CabinDomainMapper {

    /** No preference gives no demand. */
    fun toCabinType(placeAllocationType: PlaceAllocationType): CabinPlacementRule? =
        when (placeAllocationType) {
            PlaceAllocationType.NO_MATTER -> null
            PlaceAllocationType.SINGLE_CELL -> CabinPlacementRule.IN_ONE_CABIN
            PlaceAllocationType.SINGLE_COMPARTMENT -> CabinPlacementRule.IN_ONE_COMPARTMENT
            PlaceAllocationType.NOT_SIDE -> CabinPlacementRule.NO_SIDE_PLACES
        }
}

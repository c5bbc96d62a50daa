/*
 * Converts each itinerary segment's subvariant type to the carriage type of the same name, keeping
 * every segment key unchanged.
 */
package app.carriage3

import app.carriage.CarriageType
import app.search.model.Subvariant.SubvariantType
import ru.zenvinex.core.main.model.ItinerarySegmentIndex

internal fun toCarriageMap(carriageBySegment: Map<ItinerarySegmentIndex, SubvariantType>): Map<ItinerarySegmentIndex, CarriageType> =
    carriageBySegment.mapValues { (_, subvariantType) ->
        when (subvariantType) {
            // There is no else branch, so this when must be exhaustive and a new SubvariantType
            // constant stops compilation until it is mapped here.
            SubvariantType.SHARED -> CarriageType.SHARED
            SubvariantType.SOFT -> CarriageType.SOFT
            SubvariantType.LUXURY -> CarriageType.LUXURY
            SubvariantType.COMPARTMENT -> CarriageType.COMPARTMENT
            SubvariantType.RESERVED_SEAT -> CarriageType.RESERVED_SEAT
            SubvariantType.SEDENTARY -> CarriageType.SEDENTARY
            SubvariantType.BAGGAGE -> CarriageType.BAGGAGE
        }
    }

/*
 * Turns booking itinerary JSON and its localization data into an Itinerary model. Segments are
 * grouped by record index, and each group keeps its JSON order. One shared SegmentMapper maps
 * every segment, using the segment's position within its group as the segment index.
 */
package app.di.search

import itinerary2.Itinerary
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryLocalizationJson
import ru.zenvinex.core.main.model.RecordIndex

internal class ItineraryMapper {
    public fun map(
        itineraryJson: WithItineraryJson,
        itineraryLocalizationJson: WithItineraryLocalizationJson
    ): Itinerary {
        val segmentMapper = SegmentMapper(itineraryJson, itineraryLocalizationJson)
        // isInternal is the negation of externalFlight. groupBy keeps first-appearance order, so
        // record indexes [0, 0, 1] give {0: [segment 0, segment 1], 1: [segment 0]}.
        return Itinerary.ItineraryFactory.create(
            isInternal = !itineraryJson.externalFlight,
            isCrossBorder = itineraryJson.abroad,
            itinerary = itineraryJson.itinerary
                .groupBy { segmentJson -> RecordIndex(value = segmentJson.recordIndex) }
                .mapValues { (_, segmentsJson) ->
                    segmentsJson
                        .mapIndexed { index, segmentJson ->
                            segmentMapper.mapSegment(index, segmentJson)
                        }
                }
        )
    }
}

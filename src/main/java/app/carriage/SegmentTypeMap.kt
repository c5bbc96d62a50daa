package app.carriage

import ru.zenvinex.core.main.model.ItinerarySegmentIndex

/**
 * Типы вагонов по индексам сегментов маршрута
 */
class SegmentTypeMap(dataMap: Map<ItinerarySegmentIndex, CarriageType?>?) {
    /**
     * Both the map and each segment's type may be null. The map is stored as passed, not copied.
     */
    val typesBySegment: Map<ItinerarySegmentIndex, CarriageType?>? = dataMap

    // The segments whose carriage type is known; null when there is no map.
    fun carriageTypes(): Map<ItinerarySegmentIndex, CarriageType>? =
        typesBySegment?.mapNotNull { (index, type) -> type?.let { index to it } }?.toMap()
}

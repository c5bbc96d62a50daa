/*
 * Adapts a transport segment into a city-style LocationDetails by copying its codes, coordinates,
 * translations and name once, at construction. Rank starts at 0, and description and shortName
 * start as null; all three can be changed later.
 */
package suggestion

import geo.Coordinates
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Translation
import travel.model.Location2

class CitySuggestion(port: Location2.TransportSegment) : Location2.LocationDetails {
    override val cityCode: LocationCode = port.cityCode
    override val coordinates: Coordinates? = port.coordinates
    override val translation: Translation = port.translation
    /**
     * code is the segment's own code, while cityCode is the code of its city, so the two usually
     * differ.
     */
    override val code: LocationCode = port.code
    override val shortTranslation: Translation = port.shortTranslation
    override val name: String = port.name
    override var rank: Int = 0
    override var description: String? = null
    override var shortName: String? = null
}

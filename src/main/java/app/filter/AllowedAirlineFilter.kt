/*
 * Narrows an airline filter's selection to the allowed codes, copied into a set at construction.
 */
package app.filter

import app.search.filter3.AirlineFilter
import place.AirlineCode
import search.model.CarrierCodes

class AllowedAirlineFilter(
    allowedAirlineCodes: Collection<AirlineCode>
) : CarrierCodes {

    override val codes: Set<AirlineCode> = allowedAirlineCodes.toSet()

    fun filterAirlines(target: AirlineFilter): AirlineFilter {
        // No overlap yields an empty selection.
        return AirlineFilter(target.selectedAirlines intersect codes)
    }
}

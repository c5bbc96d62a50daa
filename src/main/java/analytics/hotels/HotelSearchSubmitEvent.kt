/*
 * Builds an analytics event labelled hotels.search.submit whose parameters are the adults,
 * children and rooms counts and the provider, all taken from one search submission.
 */
package analytics.hotels

import analytics2.HotelSubmitParams
import app.params.ReturnParams

class HotelSearchSubmitEvent(params: HotelSubmitParams) : ReturnParams() {

    init {
        put("adults", params.adultsCount)
        put("childs", params.childrenCount)
        put("rooms", params.roomsCount)
        put("provider", params.provider)
    }

    override val label: String
        get() = "hotels.search.submit"
}

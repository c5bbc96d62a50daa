/*
 * Builds the event for a click on a popular destinations filter. It always records the departure
 * code and adds filter details only for a selection.
 */
package app.analytics.popular

import app.params.ReturnParams
import populardestinations.FilterClickParam

internal class PopularDestinationsFilterClick(filterClickParam: FilterClickParam) : ReturnParams() {
    override val label: String = "home.popular_destinations_section.filters.click"

    init {
        put("departure_iata_code", filterClickParam.departureCode.code)
        // Only the Selected variant adds filter and has_state, so any other kind of click sends
        // the departure code alone.
        when (filterClickParam) {
            is FilterClickParam.Selected -> {
                put("filter", filterClickParam.filter.value)
                put("has_state", filterClickParam.hasState)
            }
        }
    }
}

/*
 * Builds the event for a click on one popular destination card on the home screen. It records the
 * departure code, the destination city, its tags, the departure date and an optional price.
 */
package app.analytics.popular

import app.locale2.DateUtils
import org.joda.time.LocalDate
import app.params.ReturnParams
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Price

internal class PopularDestinationClick(
    departureCode: LocationCode,
    arrivalCityCode: LocationCode,
    arrivalCityName: String,
    cityTags: List<String>,
    departureDate: LocalDate,
    price: Price?,
) : ReturnParams() {
    override val label: String = "home.popular_destinations_section.click"

    init {
        put("departure_iata_code", departureCode.code)
        put("city_code", arrivalCityCode.code)
        put("city_name", arrivalCityName)
        // Each tag is wrapped in its own single-entry map, so tags a and b are sent as a list of
        // two maps, each keyed city_tags.
        put("tags", cityTags.map { mapOf("city_tags" to it) })
        put("departure_date", DateUtils.formatIsoDate(departureDate.toDate()))
        // A missing price sends a null amount rather than leaving out the key.
        put("price", price?.amount)
    }
}

package itinerary.external

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import app.search.model.Subvariant
import itinerary.args.ItineraryDirections
import ru.zenvinex.api.booking.model.PassengersCountJson
import ru.zenvinex.core.main.model.ItinerarySegmentIndex

/**
 * The screens the itinerary opens outside its own module: a direction, and the booking of the
 * chosen variant with its passengers, the carriage type chosen on each segment and the search's
 * language, currency and country.
 */
interface ItineraryExternalNavigation {

    fun navigate(direction: ItineraryDirections)

    fun openBooking(
        variantId: String,
        passengers: PassengersCountJson,
        selectedCarriages: Map<ItinerarySegmentIndex, Subvariant.SubvariantType>,
        language: LanguageCode,
        currency: CurrencyCode,
        country: CountryCode,
    )
}

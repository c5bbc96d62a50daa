package app.navigation6

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import app.navigation.AppNavigator
import app.search.model.Subvariant
import itinerary.args.ItineraryDirections
import pricing.PricingDeps
import ru.zenvinex.api.booking.model.PassengersCountJson
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import ru.zenvinex.itinerary.navigation.SmartScreenParams

/**
 * The pricing screens' dependencies over the app's navigator; the main screen's graph builds one
 * per request. The itinerary's smart route directions open the smart information sheet, and a
 * chosen variant opens the booking with its passengers and carriages.
 */
class WalletRepository(private val appNavigator: AppNavigator) : PricingDeps {

    override fun navigate(direction: ItineraryDirections) {
        // A booking's itinerary is tracked by its order and the step it was opened from; one
        // from the search results by the params as a whole.
        val params = when (direction) {
            is ItineraryDirections.SmartRoute -> SmartScreenParams.Variant1(
                trackingId = direction.analyticsParams.orderAnalyticsParams?.orderNumber.orEmpty(),
                trackingSource = direction.from.name,
            )
            is ItineraryDirections.Selection -> SmartScreenParams.Variant2()
        }
        appNavigator.navigateToWithData("INFORMATION_SMART", params)
    }

    override fun openBooking(
        variantId: String,
        passengers: PassengersCountJson,
        selectedCarriages: Map<ItinerarySegmentIndex, Subvariant.SubvariantType>,
        language: LanguageCode,
        currency: CurrencyCode,
        country: CountryCode,
    ) {
        appNavigator.openSearchResults(
            variantId,
            passengers,
            selectedCarriages,
            language.code,
            currency.code,
            country.code,
        )
    }
}

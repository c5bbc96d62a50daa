/*
 * Rebuilds the held booking's search request as a SearchQuery and pairs it with options from the
 * current localization. The launcher then wraps both in the intent.
 */
package restart

import android.content.Context
import android.content.Intent
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.locale.LocalizationSettingSupplier
import app.locale.codes.LanguageCode
import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.LocationTarget
import app.search.query.SearchOptions
import app.search.query.SearchQuery
import app.search.query.SingleDate
import app.search.query.TripParams
import app.search.query.normalizeLocation
import order.PdfRendererLauncher
import org.joda.time.LocalDate

/**
 * The booking flow's "search again": the intent that brings the main screen back and searches the
 * held booking's trips, travellers and cabin again, with the localization currently set.
 */
class RestartSearchIntentProvider(
    private val restartSearchLauncher: PdfRendererLauncher,
    private val getLocalizationState: LocalizationSettingSupplier,
    private val bookingRepository: ExtraServicesHolder,
    itineraryRepository: BaggageHolder,
) : search.RestartSearchIntentProvider {

    override fun createIntent(context: Context): Intent {
        // A booking must be held. With none, !! throws a NullPointerException before any intent is
        // built.
        val request = bookingRepository.getBooking()!!.searchRequestInfo
        // getOrThrow throws if SearchTravelGroup.create rejects the stored adult count and child
        // ages, so a bad stored group fails the whole call.
        val query = SearchQuery(
            travelGroup = SearchTravelGroup.create(
                request.travelGroupSize.adults,
                request.travelGroupSize.childrenAges,
            ).getOrThrow(),
            cabinClass = CabinClass2.fromLetterCode(request.options.cabinClass.key),
            trips = request.tripsParams.map {
                // Each stored trip becomes one TripParams with a single date, and the trips keep
                // their order. An empty trip list gives a query with no trips.
                TripParams(
                    LocationTarget.of(it.departure.normalizeLocation()),
                    LocationTarget.of(it.arrival.normalizeLocation()),
                    SingleDate(LocalDate(it.time)),
                )
            },
        )
        // blockingFirst waits on the calling thread for the supplier's first value and throws if
        // the stream ends without one.
        val settings = getLocalizationState().blockingFirst()
        val options = SearchOptions(LanguageCode.of(settings.locale.code), settings.currency, settings.countryCode)
        return restartSearchLauncher.createIntent(context, query, options)
    }
}

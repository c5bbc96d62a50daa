/*
 * Posts a SessionErrorEvent carrying a caller-given message together with the English city name
 * and country code from the geo repository. The geo source is turned into a Maybe, subscribed on
 * the IO scheduler, observed on the Android main thread and mapped to a city and country pair.
 * Errors complete it without a value, so no event is posted when the lookup fails.
 * subscribeWithMessage returns the Disposable so the caller can cancel.
 */
package booking.analytics

import app.analytics.events2.EventBus
import analytics.booking.SessionErrorEvent
import geo.Geo
import geolocation.GeoLocationRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Posts a [SessionErrorEvent] with the given message for each city and country pair
 * emitted by the geo location repository.
 */
class GeoLocationAnalyticsTracker(
    private val analyticsEventBroker: EventBus,
    private val geoLocationRepository: GeoLocationRepository,
) {

    /**
     * onErrorComplete turns a failed lookup into an empty completion instead of an error reaching
     * subscribers.
     */
    private val geoLocationPairs = geoLocationRepository.geoFlow()
        .toMaybe()
        .onErrorComplete()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(::mapGeoToPair)

    private fun mapGeoToPair(geo: Geo): Pair<String, String> {
        // Pair order is city first, country code second, matching the argument order used in
        // sendGeoEvent.
        return geo.city.name.en to geo.country.code
    }

    private fun sendGeoEvent(message: String, geo: Pair<String, String>) {
        analyticsEventBroker.post(SessionErrorEvent(message, geo.first, geo.second))
    }

    private fun subscribeGeoPairs(block: (Pair<String, String>) -> Unit) = geoLocationPairs.subscribe(block)

    /**
     * Each call makes a new subscription that posts at most one event, since the source is a
     * Maybe.
     */
    fun subscribeWithMessage(message: String): Disposable = subscribeGeoPairs { sendGeoEvent(message, it) }
}

/*
 * Turns a search query into a subscription result state. Checks run in a fixed order:
 * notifications enabled, account signed in, network connected. The first failing check yields its
 * own state with no request. Otherwise the first trip's points are looked up, each trip becomes a
 * part typed from that lookup, the subscription is created under the query's search id, and the
 * boolean result becomes Subscribed or NotSubscribed.
 */
package app.search.pricesubs

import account.AccountView
import app.filters.SearchSessionRepository
import app.locale2.Connectivity
import app.vallanex.NotificationsInteractor
import app.search.query.SearchQuery
import app.subscription.BraraRiaPart
import app.subscription.BraraRiaState
import app.subscription.SearchPointType
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single
import suggest.GeoSuggests
import travel.model.Location2

internal class SearchWithSubscriptions(
    private val account: AccountView,
    private val notificationsInteractor: NotificationsInteractor,
    private val connectivityMonitor: Connectivity,
    private val searchIdHelper: SearchSessionRepository,
    private val interactor: BraraRiaInteractor,
    private val geoSuggests: GeoSuggests,
) : SubscriptionQueryFunction {

    /**
     * Single.defer means notification, sign-in and network state are read at each subscription,
     * not when the Single is built.
     */
    override operator fun invoke(
        searchQuery: SearchQuery,
        rzd: Boolean,
    ): Single<BraraRiaState> = Single.defer {
        resolveResults(searchQuery, rzd)
    }

    private fun resolveResults(
        searchId: SearchQuery,
        rzd: Boolean,
    ): Single<BraraRiaState> = when {
        isNotificationsDisabled() -> Single.just(BraraRiaState.NotificationsUnavailable)
        isAccountInactive() -> Single.just(BraraRiaState.NeedAuthorization)
        !connectivityMonitor.isConnected -> Single.just(BraraRiaState.InternetRequired)
        else -> loadSubscriptionResults(searchId, rzd)
    }

    private fun isNotificationsDisabled(): Boolean = !notificationsInteractor.isNotificationsEnabled

    private fun isAccountInactive(): Boolean = !account.isSignedIn()

    private fun loadSubscriptionResults(
        searchId: SearchQuery,
        rzd: Boolean,
    ): Single<BraraRiaState> {
        // Point types are resolved from the first trip's departure and arrival
        val firstTrip = searchId
            .trips
            .first()
        // Only the first trip's two points are looked up. An empty trip list makes first() throw
        // inside the deferred supplier, and Single.defer delivers that as an error.
        val searchPointCodes = listOf(firstTrip.departure, firstTrip.arrival)
            .map { LocationCode.from(it.code) }

        return geoSuggests.getPlacesByLocationCodes(searchPointCodes)
            .map { locationDetails -> buildPartsWithTypes(searchId, locationDetails) }
            .flatMap { parts -> fetchAvailability(searchId, rzd, parts) }
            .map { isSubscribed -> toSubscriptionState(searchId, isSubscribed) }
    }

    private fun buildPartsWithTypes(
        searchId: SearchQuery,
        locationDetails: List<Location2>,
    ): List<BraraRiaPart> {
        // A TransportSegment maps to AIRPORT, while LocationDetails and any other kind map to
        // CITY. If codes repeat, associate keeps the last entry.
        val pointTypes = locationDetails
            .associate { detail ->
                detail.code.code to when (detail) {
                    is Location2.LocationDetails -> SearchPointType.CITY
                    is Location2.TransportSegment -> SearchPointType.AIRPORT
                    else -> SearchPointType.CITY
                }
            }
        return searchId
            .trips
            .map { trip ->
                val departureCode = trip.departure.code
                // A code missing from the lookup defaults to CITY. For example, in a two-trip
                // query A→B then B→C, point C was never looked up, so it is typed CITY.
                val self = pointTypes[departureCode] ?: SearchPointType.CITY
                val arrivalCode = trip.arrival.code
                val arrival = pointTypes[arrivalCode] ?: SearchPointType.CITY
                // Only the start of the trip's date range becomes the part's date.
                val departureDate = trip.date.startDate.toDate()
                BraraRiaPart(
                    departureCode = departureCode,
                    departureType = self,
                    arrivalCode = arrivalCode,
                    arrivalType = arrival,
                    date = departureDate,
                )
            }
    }

    private fun fetchAvailability(
        searchId: SearchQuery,
        rzd: Boolean,
        parts: List<BraraRiaPart>,
    ): Single<Boolean> = interactor.createBraraRia(
        searchId = searchId.toSearchId(),
        parts = parts,
        rzd = rzd,
    )

    private fun toSubscriptionState(
        searchId: SearchQuery,
        isSubscribed: Boolean,
    ): BraraRiaState = if (isSubscribed) {
        BraraRiaState.Subscribed(searchId)
    } else {
        BraraRiaState.NotSubscribed
    }

    private fun SearchQuery.toSearchId(): String = searchIdHelper.createSearchId(this)
}

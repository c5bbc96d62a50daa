/*
 * Creates, lists and deletes price subscriptions through the remote API as RxJava streams and
 * keeps an in-memory set of the results. handleResponse turns a reply's error field into a stream
 * failure before any cache change. Loading serves a copy of the set once it exists; otherwise it
 * fetches, and the mapping step fills the set. Create and delete touch the set only while it is
 * loaded.
 */
package subscription2

import app.locale2.DateUtils
import app.subscription.BraraRiaItem
import app.subscription.BraraRiaPart
import app.subscription.SearchPointType
import account.api.BraraRiaApi2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.price_subscription.BraraRia.AddRequest
import ru.zenvinex.api.account.model.price_subscription.BraraRia.AddResponse
import ru.zenvinex.api.account.model.price_subscription.BraraRia.BaseRequest
import ru.zenvinex.api.account.model.price_subscription.BraraRia.BaseResponse
import ru.zenvinex.api.account.model.price_subscription.BraraRia.DeleteRequest
import ru.zenvinex.api.account.model.price_subscription.BraraRia.GetAllResponse
import ru.zenvinex.api.account.model.price_subscription.BraraRia.NestedData
import ru.zenvinex.api.account.model.price_subscription.BraraRia.Place
import ru.zenvinex.api.account.model.price_subscription.BraraRia.PlaceId
import ru.zenvinex.api.account.model.price_subscription.BraraRia.SearchPart
import ru.zenvinex.api.account.model.price_subscription.BraraRia.Subscriber
import ru.zenvinex.api.account.model.price_subscription.BraraRia.SubscriptionData
import ru.zenvinex.api.account.model.price_subscription.BraraRia.TimeRange
import ru.zenvinex.core.main.utils.justSingle
import subscriptions.api.SubscriptionRepository

internal class BraraRiaRepository(
    private val dataSource: BraraRiaApi2,
) : SubscriptionRepository {

    /**
     * Null means not loaded yet; an empty set means loaded with no subscriptions.
     */
    private var subscriptions: MutableSet<BraraRiaItem>? = null

    /**
     * Each part becomes a search part with a 1-based id ("1", "2" for two parts), one departure,
     * one arrival and a range from part.date to one second before the same time next day, so a
     * midnight date gives 00:00:00 to 23:59:59. Emits true only for confirmed data. The item is
     * cached after any error-free reply, confirmed or not. With a loaded cache and empty parts,
     * parts[0] throws there and the Single fails although the request was sent.
     */
    override fun createSubscription(
        subscriberType: String,
        subscriberValue: String,
        searchId: String,
        parts: List<BraraRiaPart>,
        rzd: Boolean,
    ): Single<Boolean> =
        dataSource.addBraraRia(
            BaseRequest(
                data = AddRequest(
                    searchId = searchId,
                    subscriber = Subscriber(subscriberType, subscriberValue),
                    data = NestedData(
                        SubscriptionData(
                            searchParts = parts.mapIndexed { index, part ->
                                SearchPart(
                                    searchPartId = (index + 1).toString(),
                                    departures = listOf(
                                        Place(
                                            type = toPlaceType(part.departureType),
                                            data = PlaceId(data = part.departureCode)
                                        ),
                                    ),
                                    arrivals = listOf(
                                        Place(
                                            type = toPlaceType(part.arrivalType),
                                            data = PlaceId(data = part.arrivalCode)
                                        ),
                                    ),
                                    departureTimeRange = TimeRange(
                                        start = DateUtils.formatTime(part.date, "yyyy-MM-dd'T'HH:mm:ss"),
                                        // End of the departure day: one day later minus one unit
                                        end = DateUtils.formatTime(
                                            DateUtils.addSeconds(DateUtils.addDays(part.date, 1), -1),
                                            "yyyy-MM-dd'T'HH:mm:ss"
                                        )
                                    ),
                                )
                            }
                        )
                    ),
                    useRzd = rzd
                )
            )
        )
            .handleResponse()
            .doOnSuccess { addSubscriptionsToCache(searchId, parts, it) }
            .map { it.isConfirmed }

    /**
     * After this, loads refetch, and create or delete leave the cache alone until a fetch fills it
     * again.
     */
    override fun clearCache() {
        subscriptions = null
    }

    /**
     * The cached path ignores the subscriber arguments, so a set filled for one subscriber is
     * served for another until clearCache.
     */
    override fun loadSubscriptions(
        subscriberType: String,
        subscriberValue: String,
    ): Single<List<BraraRiaItem>> =
        cachedSubscriptions() ?: fetchSubscriptions(subscriberType, subscriberValue)

    /**
     * Returns a snapshot list, or null when nothing has been loaded.
     */
    override fun getCachedSubscriptions(): List<BraraRiaItem>? =
        subscriptions?.toList()

    /**
     * Completes for any error-free reply, but only a reply with null data passes the filter and
     * removes the item from the cache. A reply with data completes without touching it.
     */
    override fun deleteSubscription(
        subscriberType: String,
        subscriberValue: String,
        searchId: String,
    ): Completable {
        return dataSource.deleteBraraRia(
            BaseRequest(
                data = DeleteRequest(
                    searchId = searchId,
                    subscriber = Subscriber(subscriberType, subscriberValue)
                )
            )
        )
            .handleResponse()
            .filter { it.isEmpty }
            .doOnSuccess { removeSubscription(searchId, it) }
            .ignoreElement()
    }

    /**
     * toList copies the set, so later cache edits don't change the list already emitted.
     */
    private fun cachedSubscriptions(): Single<List<BraraRiaItem>>? =
        subscriptions?.toList()?.justSingle()

    /**
     * The cache is filled inside mapSubscriptions, so only a subscribed, successful fetch sets it.
     */
    private fun fetchSubscriptions(subscriberType: String, subscriberValue: String): Single<List<BraraRiaItem>> =
        dataSource.getAllBraraRia(subscriberType, subscriberValue)
            .handleResponse()
            .map { mapSubscriptions(it) }

    /**
     * Null data or list yields an empty list and an empty, loaded cache. Each entry needs a first
     * search part whose first departure and arrival are Place; otherwise the indexing or cast
     * throws and the Single fails.
     */
    private fun mapSubscriptions(it: BaseResponse<GetAllResponse>): List<BraraRiaItem> =
        (it.data?.list ?: emptyList())
            .map {
                val firstPart = it.data.request.searchParts[0]
                val secondPart = it.data.request.searchParts.getOrNull(1)
                BraraRiaItem(
                    searchId = it.searchId,
                    departureCityCode = (firstPart.departures[0] as Place).data.data,
                    arrivalCityCode = (firstPart.arrivals[0] as Place).data.data,
                    dateTo = DateUtils.parseDate(
                        text = firstPart.departureTimeRange.start,
                        format = "yyyy-MM-dd'T'HH:mm:ss"
                    ),
                    dateBack = secondPart?.departureTimeRange?.start?.let { text ->
                        DateUtils.parseOrNull(
                            text = text,
                            format = "yyyy-MM-dd'T'HH:mm:ss"
                        )
                    }
                )
            }
            .also { subscriptions = it.toMutableSet() }

    /**
     * Throwing inside doOnSuccess makes RxJava emit onError, so an error field fails the stream
     * before later operators run.
     */
    private fun <T> Single<BaseResponse<T>>.handleResponse(): Single<BaseResponse<T>> =
        doOnSuccess { it.checkForError() }

    /**
     * Prefers the nested cause's message, then the cause's own, and throws with a null message
     * when both are null; a null response passes.
     */
    private fun BaseResponse<*>?.checkForError() {
        val error = this?.error
        if (error != null) {
            throw IllegalStateException(
                error.cause.cause?.message
                    ?: error.cause.message
            )
        }
    }

    /**
     * The when is exhaustive, so a new SearchPointType value will not compile until it is mapped
     * here.
     */
    private fun toPlaceType(type: SearchPointType): String =
        when (type) {
            SearchPointType.CITY -> "city"
            SearchPointType.AIRPORT -> "airport"
        }

    /**
     * The safe call skips building the item when the cache isn't loaded. The item mirrors
     * mapSubscriptions: route and outbound date from the first part, return date from the second.
     */
    private fun addSubscriptionsToCache(
        searchId: String,
        parts: List<BraraRiaPart>,
        response: BaseResponse<AddResponse?>
    ) {
        subscriptions?.add(
            BraraRiaItem(
                searchId = searchId,
                departureCityCode = parts[0].departureCode,
                arrivalCityCode = parts[0].arrivalCode,
                dateTo = parts[0].date,
                dateBack = parts.getOrNull(1)?.date
            )
        )
    }

    private inline val BaseResponse<AddResponse?>.isConfirmed get() = data?.confirmed == true

    private inline val BaseResponse<*>.isEmpty get() = data == null

    /**
     * Removes every cached item with this id; this is a no-op when the cache isn't loaded.
     */
    private fun removeSubscription(searchId: String, response: BaseResponse<*>) {
        subscriptions?.removeAll { searchId == it.searchId }
    }
}

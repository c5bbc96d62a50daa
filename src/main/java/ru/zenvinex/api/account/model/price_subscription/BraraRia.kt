package ru.zenvinex.api.account.model.price_subscription

/**
 * Wire model of the price-subscription service (the "Price Subscription" host): every request
 * carries its payload under data, every response its payload under data or an error.
 */
object BraraRia {

    class BaseRequest<T>(val data: T)

    class BaseResponse<out T>(val data: T?, val error: Error?)

    class Error(val cause: ErrorCause)

    class ErrorCause(val message: String?, val cause: ErrorCause?)

    class Subscriber(val type: String, val value: String)

    class AddRequest(
        val searchId: String,
        val subscriber: Subscriber,
        val data: NestedData,
        val useRzd: Boolean,
    )

    class AddResponse(val confirmed: Boolean?)

    class DeleteRequest(val searchId: String, val subscriber: Subscriber)

    class GetAllResponse(val list: List<Subscription>?)

    class Subscription(val searchId: String, val data: NestedData)

    class NestedData(val request: SubscriptionData)

    class SubscriptionData(val searchParts: List<SearchPart>)

    class SearchPart(
        val searchPartId: String,
        val departures: List<Place>,
        val arrivals: List<Place>,
        val departureTimeRange: TimeRange,
    )

    /**
     * A city or an airport ("city", "airport") by its code.
     */
    class Place(val type: String, val data: PlaceId)

    class PlaceId(val data: String)

    /**
     * Local date-times, "yyyy-MM-dd'T'HH:mm:ss".
     */
    class TimeRange(val start: String, val end: String)
}

/*
 * Implements AncillaryApi on top of CyroviaApi. Each method builds its endpoint URL from
 * BaseUrlProvider, sends a request body, passes the response through handleStatus and maps the
 * result with one of the injected mappers. Products load in stages: the available groups decide
 * which entries of AncillaryErrorMapper.ancillaryGroups are requested, those requests are merged,
 * and their product lists are joined into one. Item-level responses go through
 * handleItemsResponse, which turns the first failed item into an exception built by the given
 * converter.
 */
package ancillary.mapper

import account.json.toJsonString
import app.ancillary2.AncillaryApi
import app.ancillary3.AncillaryOrder
import app.ancillary3.AncillaryType
import app.ancillary3.OrderItem
import ancillary2.AncillaryItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import hosts.BaseUrlProvider
import ru.zenvinex.api.booking.model.payment.BasePaymentInfoJson
import ru.zenvinex.api_impl.tools.AppRequestBody
import ru.zenvinex.api_impl.tools.handleStatus
import ru.zenvinex.core.error.CyroviaException
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.main.utils.retryWithDelay
import ru.zenvinex.feature_cyrovia.data.network.model.AncillaryOrderItemsJsonResponse
import ru.zenvinex.feature_cyrovia.data.network.model.CreateOrderRequest
import ru.zenvinex.feature_cyrovia.data.network.model.GetGroupsRequest
import ru.zenvinex.feature_cyrovia.data.network.model.GetOrderListRequest
import ru.zenvinex.feature_cyrovia.data.network.model.GetOrderRequest
import ru.zenvinex.feature_cyrovia.data.network.model.GetProductsRequest
import ru.zenvinex.feature_cyrovia.data.network.model.OrderItemWithStatusJson
import io.reactivex.rxjava3.schedulers.Schedulers

class AncillaryRepositoryImpl(
    private val cyroviaApi: CyroviaApi,
    private val baseUrlProvider: BaseUrlProvider,
    private val orderMapper: AncillaryOrderMapper,
    private val productMapper: AncProductMapper,
    private val orderItemMapper: OrderItemMapper
) : AncillaryApi {

    /**
     * Creates an ancillary order from the booking token and maps the created order with
     * orderMapper, the same mapper used by getAncillaryOrder and getBookingOrders.
     */
    override fun getBookingOrder(bookingToken: String): Single<AncillaryOrder> {
        return cyroviaApi.createOrder(
            url = baseUrlProvider.provideUrl("cyrovia/order/create.json"),
            req = CreateOrderRequest(bookingToken)
        )
            .handleStatus()
            .map(orderMapper::map)
    }

    /**
     * Loads the available groups first, then requests products once per group set
     * that intersects with them and collects all received products into one list.
     */
    override fun getProducts(ancOrderToken: String): Single<List<AncillaryItem>> {
        // Both URLs are resolved once when the chain is built, and the products URL is reused for
        // every group request.
        val groupsUrl = baseUrlProvider.provideUrl("cyrovia/available_groups.json")
        val productsUrl = baseUrlProvider.provideUrl("cyrovia/products.json")
        return cyroviaApi.getAvailableGroups(
            url = groupsUrl,
            req = GetGroupsRequest(ancOrderToken)
        )
            .handleStatus()
            .map { response ->
                response.availableGroups.mapTo(mutableSetOf()) { it.group }
            }
            .onErrorReturn {
                // fall back to every known ancillary type when the available groups can't be loaded
                AncillaryType.entries.mapTo(mutableSetOf()) { it.type }
            }
            .map { availableGroups ->
                AncillaryErrorMapper.ancillaryGroups.mapNotNull {
                    // Kotlin intersect keeps the group's own order. For example, if only
                    // ONLINE_REGISTRATION and GUARANTEE are available, the five-type group yields
                    // a request for just those two, in that order.
                    val intersection = it intersect availableGroups

                    // A group with no available type maps to null and is dropped by mapNotNull, so
                    // no products request with an empty type list is ever sent.
                    if (intersection.isNotEmpty())
                        GetProductsRequest(ancOrderToken, intersection.toList())
                    else
                        null
                }
            }
            .flatMap { requestList ->
                // sequentially execute requests
                requestList
                    .map {
                        // Only OffersNotFormedException is treated as recoverable by retryWithDelay;
                        // every other error goes straight to the empty-list handler below.
                        cyroviaApi.getProducts(
                            url = productsUrl,
                            req = it
                        )
                            .observeOn(Schedulers.computation())
                            .handleStatus()
                            .retryWithDelay(
                                isErrorMatched = { throwable ->
                                    throwable is ApiException.OffersNotFormedException
                                }
                            )
                            .map { response ->
                                response.products.mapNotNull { product -> productMapper.map(product) }
                            }
                            /**
                             * A failed request for one group returns an empty list, so the products
                             * received for the other groups are still shown.
                             */
                            .onErrorReturn {
                                // This covers any error from the request, from handleStatus, from
                                // retryWithDelay or from productMapper, so the outer Single never
                                // fails because of one group.
                                emptyList()
                            }
                    }
                    .let { Single.merge(it) }
                    .reduce(mutableListOf<AncillaryItem>()) { acc, list ->
                        acc.addAll(list)
                        // The reduce is seeded with an empty list, so when no group matched and
                        // requestList is empty, the merge emits nothing and the result is an empty
                        // list instead of an error.
                        acc
                    }
            }
    }

    /**
     * Reads one existing ancillary order by its token and maps it the same way as a newly created
     * order.
     */
    override fun getAncillaryOrder(ancOrderToken: String): Single<AncillaryOrder> {
        return cyroviaApi.getOrder(
            url = baseUrlProvider.provideUrl("cyrovia/order/get.json"),
            req = GetOrderRequest(ancOrderToken)
        )
            .handleStatus()
            .map(orderMapper::map)
    }

    /**
     * Posts the order token and item tokens as JSON to the remove-items endpoint. A failed item
     * with error "OrderHasNotItems" becomes NoSuchItemsInOrder, and any other failed item becomes
     * UnknownException.
     */
    override fun getOrderItems(ancOrderToken: String, ancOrderItemTokens: List<String>): Single<List<OrderItem>> {
        return cyroviaApi.removeItems(
            url = baseUrlProvider.provideUrl("cyrovia/order/remove_items.json"),
            req = AppRequestBody(
                mapOf(
                    "order_token" to ancOrderToken,
                    "order_item_tokens" to ancOrderItemTokens
                ).toJsonString()
            )
        )
            .handleItemsResponse(AncillaryErrorMapper.removeItemsErrorConverter)
    }

    override fun payOrder(
        authToken: String?,
        orderToken: String,
        payment: BasePaymentInfoJson,
        products: List<AncillaryItem>
    ): Completable {
        // Each product is sent as its token value with an empty data map, so only the tokens of
        // the chosen products reach the payment request.
        val body = AppRequestBody(
            mutableMapOf<String, Any>(
                "order_token" to orderToken,
                "payment" to payment,
                "products" to products.map { product ->
                    mapOf(
                        "token" to product.token.value,
                        "data" to emptyMap<String, Any>()
                    )
                },
            ).apply {
                // The auth_token key is left out entirely for a null token rather than being sent
                // as null.
                if (authToken != null) {
                    put("auth_token", authToken)
                }
            }.toJsonString()
        )
        return cyroviaApi.clickToBuy(
            url = baseUrlProvider.provideUrl("cyrovia/order/click_to_buy.json"),
            req = body
        )
            .handleStatus()
            .doOnSuccess { response ->
                // an unsuccessful payment is reported as not authorized
                if (!response.payment.isSuccess()) {
                    // Throwing inside doOnSuccess turns the success into an error, so the
                    // Completable fails instead of completing after ignoreElement.
                    throw CyroviaException.NotAuthorizedException()
                }
            }
            .ignoreElement()
    }

    /**
     * Lists every ancillary order of a booking and maps each one with orderMapper.
     */
    override fun getBookingOrders(bookingToken: String): Single<List<AncillaryOrder>> {
        return cyroviaApi.getOrders(
            url = baseUrlProvider.provideUrl("cyrovia/orders.json"),
            req = GetOrderListRequest(bookingToken)
        )
            .handleStatus()
            .map { response -> response.orders.map(orderMapper::map) }
    }

    /**
     * Fails with the converted error of the first item whose status isn't "success",
     * otherwise maps the order items.
     */
    private fun Single<AncillaryOrderItemsJsonResponse>.handleItemsResponse(
        errorConverter: (OrderItemWithStatusJson) -> Throwable
    ): Single<List<OrderItem>> = this
        .handleStatus()
        .doOnSuccess { response ->
            response.orderItems.firstOrNull {
                // Only the first non-success item is converted. Later failures are not reported,
                // and an empty orderItems list passes through as an empty result.
                it.status != "success"
            }?.let {
                // The thrown converter result becomes the Single's error, so the map below never
                // runs for a response with a failed item.
                throw errorConverter(it)
            }
        }
        .map { response ->
            response.orderItems.mapNotNull(orderItemMapper::map)
        }

}

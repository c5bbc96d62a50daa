/*
 * Builds parameter maps for post-sale baggage and related analytics events and sends them through
 * Analytics.trackEvent or the Rx wrappers trackOrderCompletable and trackOrderSingle. Most events
 * start from orderParams, which is the ticket analytics params plus currency. Baggage events then
 * add "state" maps that combine passengerParams with putProductParams and tag each map with
 * vehicle type "avia". baggageStates labels each entry by whether it is in progress, has an order
 * item, or is still available.
 */
package app.baggage

import analytics.Analytics
import analytics3.ticketAnalyticsParams
import analytics3.trackOrderCompletable
import analytics3.trackOrderSingle
import ancillary2.AncillaryItem
import ancillary2.BaggageAncillary
import ancillary3.TripFlightUtils
import app.ancillary3.AncillaryEntry
import app.ancillary3.DeliveryStatus
import app.ancillary3.OrderStatus
import app.ancillary3.PaymentStatus
import app.ancillary4.AncBaggage
import app.booking.view.BookingDetails
import app.booking.view.BookingOrder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import itinerary.model.BookingPassengerContext
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.PaymentType

/**
 * Params come from paymentParams, so "payment_type" is always ACQUIRING whatever type is passed. A
 * null priceAmount is sent as a null "cost".
 */
fun Completable.trackPaymentEvent(
    analytics: Analytics,
    type: String,
    ticketData: BookingOrder,
    priceAmount: Long?
): Completable = trackOrderCompletable(
    analytics = analytics,
    request = "post_sale.payment",
    ticketData = ticketData,
    params = paymentParams(
        ticketData = ticketData,
        baggageCost = priceAmount,
        type = type
    )
)

/**
 * The event name is "cyrovia." plus request. For example, request "book" gives
 * "cyrovia.book".
 */
fun <T : Any> Single<T>.trackCyrovia(
    analytics: Analytics,
    request: String,
    ticketData: BookingOrder
): Single<T> = trackOrderSingle(
    analytics = analytics,
    request = "cyrovia.$request",
    ticketData = ticketData,
)

/**
 * Sends one state map per entry, in list order. An empty list sends an empty "state" list.
 */
fun Analytics.trackBaggageClose(
    ticketData: BookingOrder,
    baggages: List<AncillaryEntry.Baggage>
) = trackEvent(
    event = "orders.order.baggage.close",
    params = orderParams(ticketData) +
            mapOf("state" to baggageStates(baggages)) +
            ticketData.currencyParams()
)

/**
 * Builds the same params as trackBaggageClose. Only the event name differs.
 */
fun Analytics.trackBaggageOpen(
    ticketData: BookingOrder,
    baggages: List<AncillaryEntry.Baggage>
) = trackEvent(
    event = "orders.order.baggage.open",
    params = orderParams(ticketData) +
            mapOf("state" to baggageStates(baggages)) +
            ticketData.currencyParams()
)

fun Analytics.trackBaggageSelect(
    orderData: BookingOrder,
    ancBaggage: AncillaryEntry.Baggage?,
    baggage: AncBaggage
) {
    // No event is sent when the entry is null, when it has no available products, or when no
    // product's bags equal the selected bags. The first matching product wins.
    ancBaggage ?: return
    val availableProducts = ancBaggage.availableProducts ?: return
    val value = availableProducts.firstOrNull { it.bags == baggage.bags } ?: return

    // passengerParams returns a fresh mutable map, so product params can be added to it in place.
    val state = passengerParams(ancBaggage)
    value.putProductParams(state)

    state.put(POST_SALE_VEHICLE_TYPE, "avia")

    // The single state map is wrapped in a list, so "state" has the same list shape as the open
    // and close events.
    trackEvent(
        event = "orders.order.baggage.select",
        params = orderParams(orderData) +
                mapOf("state" to listOf(state))
    )
}

/**
 * Each (name, price) pair becomes a map with "name" and "cost", in input order.
 */
fun Analytics.trackCyroviaShow(
    ticketData: BookingOrder,
    oblavo: List<Pair<String, Long>>
) = trackEvent(
    event = "orders.order.cyrovia.show",
    params = orderParams(ticketData) +
            mapOf("available_post_sales" to oblavo.map { (postsaleName, price) ->
                mapOf(
                    "name" to postsaleName,
                    "cost" to price
                )
            }) + ticketData.currencyParams()
)

fun Analytics.trackBaggageSubmit(
    orderData: BookingDetails?,
    products: List<BaggageAncillary>,
    paymentType: String
) {
    // A null order sends nothing. Otherwise the event name ends in VALID_STATE.
    orderData ?: return
    trackEvent(
        event = "orders.order.baggage.submit.$VALID_STATE",
        params = orderParams(orderData) + mapOf(
            "state" to products.map { product ->
                val params = mutableMapOf<String, Any?>().apply {
                    product.putProductParams(this)
                    // A null passenger index sends null. Any other index reads
                    // orderData.passengers directly, so an index outside that list throws
                    // IndexOutOfBoundsException.
                    put("passenger", product.offerPosition.indexes.passengerIndex?.let {
                        orderData.passengers[it].getFullName()
                    })
                    // Indexes are sent 1-based: ticketIndex 0 is sent as 1, and null stays null.
                    put("ticket_index", product.offerPosition.indexes.ticketIndex?.plus(1))
                    put("trip_index", product.offerPosition.indexes.tripIndex?.plus(1))
                    put(POST_SALE_VEHICLE_TYPE, "avia")
                    // The cast throws ClassCastException if orderData is not a BaseTicketResponse.
                    TripFlightUtils.selectFlights(
                        tripData = BookingPassengerContext.from(orderData as BaseTicketResponse),
                        target = product.offerPosition.indexes,
                        isSmartRoute = orderData.isSmartSplit()
                    ).let {
                        // Departure comes from the first selected flight and arrival from the
                        // last. An empty selection sends null for both.
                        put("departure_iata_code", it.firstOrNull()?.departureAirportCode)
                        put("arrival_iata_code", it.lastOrNull()?.arrivalAirportCode)
                    }
                }
                return@map params
            },
            "payment_type" to paymentType
        )
    )
}

// Only baggage products contribute weight, cost and places.
private fun AncillaryItem.putProductParams(destination: MutableMap<String, Any?>) {
    // A non-baggage item leaves destination unchanged.
    if (this !is BaggageAncillary) return
    var baggagePlaces: Int? = null
    val totalPrice = this.price.amount

    // Reads bags[0], so an empty bags list throws. When the first bag is sold by places, the place
    // count is the list size: three bags give baggage_places 3.
    if (this.bags[0].byPlaces)
        baggagePlaces = this.bags.size

    // Weight is taken from the first bag only.
    destination.put("baggage_weight", this.bags[0].weight)
    destination.put("total_cost", totalPrice)

    // When bags are not sold by places, the "baggage_places" key is left out rather than set to
    // null.
    if (baggagePlaces != null)
        destination.put("baggage_places", baggagePlaces)
}

/**
 * With map plus, the right-hand map wins on duplicate keys, so the currency entries replace any
 * with the same key from ticketAnalyticsParams.
 */
fun orderParams(
    ticketData: BookingOrder
): Map<String, Any?> = ticketData.ticketAnalyticsParams() + ticketData.currencyParams()

private fun passengerParams(entry: AncillaryEntry.Baggage): MutableMap<String, Any?> =
    mutableMapOf<String, Any?>().apply {
        put("passenger", entry.passengerName.fullName)
        // Ticket and trip indexes are shifted to 1-based, the same way trackBaggageSubmit does it.
        put("ticket_index", entry.position.indexes.ticketIndex?.plus(1))
        put("trip_index", entry.position.indexes.tripIndex?.plus(1))
        put("departure_iata_code", entry.direction.departureCode)
        put("arrival_iata_code", entry.direction.arrivalCode)
    }

/**
 * currencyRate is sent under the key "currency_to_rub".
 */
private fun BookingOrder.currencyParams(): Map<String, Any?> = mapOf(
    "currency" to currency,
    "currency_to_rub" to currencyRate,
)

private fun paymentParams(
    ticketData: BookingOrder,
    baggageCost: Long?,
    type: String
): Map<String, Any?> = mapOf(
    "type" to type,
    "payment_type" to PaymentType.ACQUIRING.type,
    "cost" to baggageCost,
    POST_SALE_VEHICLE_TYPE to "avia"
) + ticketData.currencyParams()

private fun baggageState(baggage: AncillaryEntry.Baggage) =
    when {
        // Checks run in order: payment failure first, then delivery failure or stop, then order
        // status. An entry with a failed payment and COMPLETED status reports "payment_error". A
        // null order skips the first two checks. Anything not matched reports "issuing".
        baggage.order?.paymentStatus == PaymentStatus.PAYMENT_FAILED -> "payment_error"
        baggage.order?.deliveryStatus == DeliveryStatus.DELIVERY_FAILED ||
                baggage.order?.deliveryStatus == DeliveryStatus.DELIVERY_STOPPED -> "issuing_error"

        baggage.orderStatus == OrderStatus.COMPLETED -> "completed"
        baggage.orderStatus == OrderStatus.REFUNDED ||
                baggage.orderStatus == OrderStatus.PARTIALLY_REFUNDED -> "refunded"

        else -> "issuing"
    }

private fun baggageStates(
    baggageList: List<AncillaryEntry.Baggage>
): List<Map<String, Any?>> = baggageList.map { entry ->
    val progressProduct = entry.progressProduct
    val item = entry.specifiedItem
    if (progressProduct != null)
        mutableMapOf<String, Any?>().apply {
            putAll(passengerParams(entry))
            put("state", "issuing")
            progressProduct.putProductParams(this)
            put(POST_SALE_VEHICLE_TYPE, "avia")
        } else if (item != null)
        mutableMapOf<String, Any?>().apply {
            putAll(passengerParams(entry))
            put("state", baggageState(entry))
            item.orderItem.product.putProductParams(this)
            put(POST_SALE_VEHICLE_TYPE, "avia")
        } else
        mutableMapOf<String, Any?>().apply {
            putAll(passengerParams(entry))
            put("state", "available")
            put(POST_SALE_VEHICLE_TYPE, "avia")
        }
}

/**
 * Used as the suffix of the submit event name, giving "orders.order.baggage.submit.valid".
 */
private const val VALID_STATE = "valid"
private const val POST_SALE_VEHICLE_TYPE = "post_sale_vehicle_type"

package mainflow.paymentsummary

import app.cart.ProductCart
import app.locale.codes.CurrencyCode
import app.payment.details.RouteInfo
import cyrovia.BaggageOffer
import cyrovia.MealDishOffer
import cyrovia.SeatSelection
import issuing.paymentdetails.PaymentDetailsSegment
import itinerary2.Itinerary
import itinerary2.TransportType
import payment2.PaymentStatus
import ru.zenvinex.core.main.model.Price
import java.util.Date

/**
 * The method of a payment may be changed while the bank waits for it or after the bank rejected
 * it; changing goes through cancelling the running payment.
 */
internal fun canChangePaymentMethod(status: PaymentStatus): Boolean =
    status is PaymentStatus.Waiting || status is PaymentStatus.ProcessingError

/**
 * Only a payment the bank still waits for can be cancelled.
 */
internal fun canCancelPayment(status: PaymentStatus): Boolean =
    status is PaymentStatus.Waiting

/**
 * The booking can be paid when its payment is new or was rejected, its time to pay has not run
 * out (no expiration date counts as not run out) and no booking request is running.
 */
internal fun isPaymentAvailable(status: PaymentStatus, expirationDate: Date?, isRequestRunning: Boolean): Boolean {
    if (isRequestRunning) {
        return false
    }
    val isPayable = status == PaymentStatus.Created || status is PaymentStatus.ProcessingError
    val isExpired = expirationDate != null && !expirationDate.after(Date())
    return isPayable && !isExpired
}

/**
 * The payment details rows in record order: one route row per flight record, one per rail
 * segment, then the additional services row (grouped when flights and trains are mixed) and the
 * discount row. While the cart loads, the services row is shown even with no services yet.
 */
internal fun buildSegments(
    itinerary: Itinerary,
    cart: ProductCart?,
    currency: CurrencyCode,
    isDiscountVisible: Boolean,
    isLoading: Boolean,
    totalAdditionalServicesPrice: Price?,
): List<PaymentDetailsSegment> = buildList {
    val isRoundTrip = itinerary is Itinerary.RoundTripItinerary && itinerary.records.size == 1
    var hasFlights = false
    var hasTrains = false
    itinerary.records.forEach { (index, record) ->
        when (record.transportType) {
            TransportType.AIRPLANE -> {
                val departure = if (isRoundTrip) itinerary.departure else record.departure
                val arrival = if (isRoundTrip) itinerary.arrival else record.arrival
                add(
                    PaymentDetailsSegment.TitleSegment(
                        index.value,
                        RouteInfo(departure.locationInfo.cityName, arrival.locationInfo.cityName, isRoundTrip)
                    )
                )
                hasFlights = true
            }
            TransportType.RZD -> {
                record.segments.forEach { segment ->
                    add(
                        PaymentDetailsSegment.IndexedTitleSegment(
                            index.value,
                            segment.segmentIndex.value,
                            RouteInfo(segment.departure.locationInfo.cityName, segment.arrival.locationInfo.cityName, false)
                        )
                    )
                }
                hasTrains = true
            }
        }
    }
    // Seats, baggage and meals are shown with their route rows, not as additional services.
    val hasAdditionalProducts = cart?.activeItems.orEmpty().any { product ->
        product !is SeatSelection && product !is BaggageOffer && product !is MealDishOffer
    }
    if (hasAdditionalProducts || isLoading) {
        if (hasFlights && hasTrains) {
            add(PaymentDetailsSegment.GroupedAdditionalServicesPaymentDetailsSegment(isLoading, totalAdditionalServicesPrice, currency))
        } else {
            add(PaymentDetailsSegment.AdditionalServicesPaymentDetailsSegment(isLoading, totalAdditionalServicesPrice, currency))
        }
    }
    if (isDiscountVisible) {
        add(PaymentDetailsSegment.DiscountPaymentDetailsSegment)
    }
}

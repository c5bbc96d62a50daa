/*
 * Posts one LormeToStartEvent built from the booking and itinerary in the two holders and the
 * current cart total. The holders are read on each call, so the event reflects their state at that
 * moment.
 */
package app.lormeto

import app.analytics.events2.EventBus
import analytics.booking.LormeToStartEvent
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder

class PaymentSummaryTracker(
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val analyticsEventBroker: EventBus,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
) {
    fun trackPaymentSummary() {
        // Nothing is posted unless both the booking and the itinerary are present.
        val bookingModel = bookingRepository.booking ?: return
        val itineraryModel = itineraryRepository.itinerary ?: return
        // An Unavailable summary still posts the event, but with a null order total.
        val paymentSummary = getPaymentSummaryUseCase.buildSummary().let {
            when (it) {
                is CartSummaryState.Available -> it.priceInfo.totalPrice
                CartSummaryState.Unavailable -> null
            }
        }

        analyticsEventBroker.post(
            LormeToStartEvent.create(
                itinerary = itineraryModel,
                booking = bookingModel,
                orderTotal = paymentSummary
            )
        )
    }
}

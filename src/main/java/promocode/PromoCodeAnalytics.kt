/*
 * Reports promo-code actions to booking analytics: opening and closing the rules, and the start,
 * success and failure of verification. Each method reads the current extras and baggage, builds
 * the matching event and attaches the order total when the payment summary is Available. Four
 * methods post straight to the event bus, while trackRulesClosed parks its event in
 * PendingBookingEventHolder until dispatchPending posts it or reset drops it.
 */
package promocode

import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import ru.zenvinex.core.main.model.Price

/**
 * The extras and baggage read from the first two holders become the booking and itinerary fields
 * of every event built here.
 */
class PromoCodeAnalytics(
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val bookingAnalyticsEventBroker: EventBus,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
) {
    /**
     * Does not post. A later call replaces an event that has not been dispatched yet, so only the
     * most recent close is kept.
     */
    fun trackRulesClosed(promocode: String) {
        // Returning here skips the event entirely, so nothing is tracked until both extras and
        // baggage are set.
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        val summary = getPaymentSummaryUseCase.buildSummary()
        // With no else branch, this when must cover every CartSummaryState, so a new state means
        // editing the same block in all five methods.
        val price: Price? = when (summary) {
            is CartSummaryState.Available -> summary.priceInfo.totalPrice
            CartSummaryState.Unavailable -> null
        }
        val event = PromoRulesCloseEvent(
            booking = booking,
            itinerary = itinerary,
            promocode = promocode,
            orderTotal = price,
        )

        // Overwrites any pending event and broker; the event reaches the bus only when
        // PendingBookingEventHolder.dispatchPending runs.
        PendingBookingEventHolder.setPending(
            event = event,
            bookingAnalyticsEventBroker = bookingAnalyticsEventBroker,
        )
    }

    /**
     * Posts immediately. For example, with extras and baggage present but an Unavailable summary,
     * the event is sent with a null order total.
     */
    fun trackRulesOpened(promocode: String) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        val summary = getPaymentSummaryUseCase.buildSummary()
        val price: Price? = when (summary) {
            is CartSummaryState.Available -> summary.priceInfo.totalPrice
            CartSummaryState.Unavailable -> null
        }

        bookingAnalyticsEventBroker.post(
            event = PromoRulesOpenEvent(
                booking = booking,
                itinerary = itinerary,
                promocode = promocode,
                orderTotal = price,
            ),
        )
    }

    /**
     * Only the error's message is recorded by the event, and that message may be null.
     */
    fun trackVerifyError(promocode: String, error: Throwable) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        val summary = getPaymentSummaryUseCase.buildSummary()
        val price: Price? = when (summary) {
            is CartSummaryState.Available -> summary.priceInfo.totalPrice
            CartSummaryState.Unavailable -> null
        }

        bookingAnalyticsEventBroker.post(
            event = PromoVerifyErrorEvent(
                booking = booking,
                itinerary = itinerary,
                error = error,
                promocode = promocode,
                orderTotal = price,
            ),
        )
    }

    fun trackVerifyStart(promocode: String) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        val summary = getPaymentSummaryUseCase.buildSummary()
        val price: Price? = when (summary) {
            is CartSummaryState.Available -> summary.priceInfo.totalPrice
            CartSummaryState.Unavailable -> null
        }

        bookingAnalyticsEventBroker.post(
            event = PromoVerifyStartEvent(
                booking = booking,
                itinerary = itinerary,
                promocode = promocode,
                orderTotal = price,
            ),
        )
    }

    fun trackVerifySuccess(promocode: String) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        val summary = getPaymentSummaryUseCase.buildSummary()
        val price: Price? = when (summary) {
            is CartSummaryState.Available -> summary.priceInfo.totalPrice
            CartSummaryState.Unavailable -> null
        }

        bookingAnalyticsEventBroker.post(
            event = PromoVerifySuccessEvent(
                booking = booking,
                itinerary = itinerary,
                promocode = promocode,
                orderTotal = price,
            ),
        )
    }
}

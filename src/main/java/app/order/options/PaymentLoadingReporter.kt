/*
 * Posts a PaymentLoaderShowEvent naming which payment loader stage is on screen, together with the
 * message shown in it.
 */
package app.order.options

import activity.contract.LoadingState
import app.analytics.booking.PaymentLoaderShowEvent
import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import payment.PaymentRepository
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase

class PaymentLoadingReporter(
    private val analyticsEventBroker: EventBus,
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val paymentRepository: PaymentRepository,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
) {

    /**
     * Returns without posting if extras, payment selection or baggage is missing or the summary is
     * not Available; the whole price object is reported, not just its amount.
     */
    fun reportLoadingState(loadingState: LoadingState, visibleMessage: String) {
        val extras = bookingRepository.getExtras() ?: return
        val selection = paymentRepository.getPaymentSelection() ?: return
        val baggage = itineraryRepository.getBaggage() ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return

        // Each of the four loading states maps to its own loader stage: PAYMENT_IN_PROGRESS to the
        // first, its LONG variant to the second, PAYMENT_COMPLETED to the third and its LONG
        // variant to the fourth; as an expression without else, the when must cover every
        // LoadingState.
        val loaderState = when (loadingState) {
            LoadingState.PAYMENT_IN_PROGRESS -> {
                PaymentLoaderShowEvent.LoaderState.OrderIssuingInfoFirstState
            }

            LoadingState.PAYMENT_IN_PROGRESS_LONG -> {
                PaymentLoaderShowEvent.LoaderState.OrderIssuingInfoSecondState
            }

            LoadingState.PAYMENT_COMPLETED -> {
                PaymentLoaderShowEvent.LoaderState.OrderIssuingInfoThirdState
            }

            LoadingState.PAYMENT_COMPLETED_LONG -> {
                PaymentLoaderShowEvent.LoaderState.OrderIssuingInfoFourthState
            }
        }

        analyticsEventBroker.post(
            PaymentLoaderShowEvent(
                booking = extras,
                itinerary = baggage,
                payment = selection,
                orderTotal = summary.priceInfo.price,
                subtitle = visibleMessage,
                type = loaderState,
            ),
        )
    }
}

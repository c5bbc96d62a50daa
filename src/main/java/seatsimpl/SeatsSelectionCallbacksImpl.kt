/*
 * Implements the seat selection callbacks by turning each one into a named analytics event on the
 * event bus. Every callback builds its own small map of values (a type name, a segment count, a
 * price text or two flags) and hands it to post(). post() wraps the map in SeatsSelectionEvent
 * with the booking and baggage holders, so each event also carries the common booking fields. Only
 * onContinueClicked reads the payment summary.
 */
package seatsimpl

import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.seats.SeatsAnalyticsEvent
import app.seats.SeatsSelectionCallbacks
import cyrovia.RegistrationOffer
import pricing.PaymentSummaryUseCase
import ru.zenvinex.core.main.model.Price
import seat.model.SegmentSeatsState

/**
 * Reports the person's steps through the second step's seat selection (type picked, changed and
 * confirmed, the price shown or hidden, continue, the online check-in offer) as analytics events of
 * the booking flow's event bus.
 */
class SeatsSelectionCallbacksImpl(
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val eventBus: EventBus,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
) : SeatsSelectionCallbacks {

    override fun onTypeSelected(type: SeatsAnalyticsEvent) = post("seats_type_selected", mapOf("type" to type.analyticsName))

    override fun onTypeChanged(type: SeatsAnalyticsEvent) = post("seats_type_changed", mapOf("type" to type.analyticsName))

    override fun onTypeConfirmed(type: SeatsAnalyticsEvent) = post("seats_type_confirmed", mapOf("type" to type.analyticsName))

    /**
     * Only the number of segments is reported, not their contents; an empty list gives 0.
     */
    override fun showSegmentInfos(segmentInfos: List<SegmentSeatsState>) = post("seats_segments_shown", mapOf("segments" to segmentInfos.size))

    /**
     * With no price the map still holds the "price" key, with a null value.
     */
    override fun hideSeatsPrice(seatsSelectionPrice: Price?) = post("seats_price_hidden", mapOf("price" to seatsSelectionPrice?.toString()))

    override fun showSeatsSelectionPrice(seatsSelectionPrice: Price?) = post("seats_price_shown", mapOf("price" to seatsSelectionPrice?.toString()))

    /**
     * The total is read when the click happens: the payment summary's current value, turned into
     * text.
     */
    override fun onContinueClicked() = post("seats_continue", mapOf("total_price" to getPaymentSummaryUseCase.current().toString()))

    override fun showOnlineRegistration(
        segmentInfos: List<SegmentSeatsState>,
        galveRo: RegistrationOffer.PlainRegistrationOffer?,
        galveRoSelected: Boolean,
    ) = post("seats_online_registration_shown", mapOf("segments" to segmentInfos.size, "offered" to (galveRo != null), "selected" to galveRoSelected))

    private fun post(name: String, values: Map<String, Any?>) {
        eventBus.post(SeatsSelectionEvent(name, bookingRepository, itineraryRepository, values))
    }
}

/*
 * Implements the seat selection router as analytics only: each method here posts one event to the
 * event bus and nothing is shown or navigated. All events go through post(), which adds the
 * current total price from the payment summary and, when segments are given, their count. It then
 * wraps everything in SeatsSelectionEvent with the booking and baggage holders. The sun data
 * passed to the show methods is not reported.
 */
package seatsimpl

import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.journey.FlightSegment
import app.journey.PickingTarget
import app.journey.Product2
import app.seats.SeatsAnalyticsEvent
import app.seats.SeatsSelectionRouter
import app.sun.SunPercentage
import pricing.PaymentSummaryUseCase
import seat.model.SeatsBookingError
import seat.model.SegmentSeatsState

/**
 * Reports what the seat selection shows (the map, the picked seats, an error, no seats) and the
 * person's choices, as analytics events of the booking flow's event bus.
 */
class SeatsSelectionRouterImpl(
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val eventBus: EventBus,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
) : SeatsSelectionRouter {

    override fun showSeatsMap(sunPercentage: Map<FlightSegment, SunPercentage?>, segmentsInfo: List<SegmentSeatsState>) =
        post("seats_map_shown", segmentsInfo)

    override fun showSelectedSeats(
        sunPercentage: Map<FlightSegment, SunPercentage?>,
        segmentsInfo: List<SegmentSeatsState>,
        selectedSeats: Map<PickingTarget, Product2>,
    ) = post("seats_selected_shown", segmentsInfo, mapOf("selected_seats" to selectedSeats.size))

    /**
     * Tracking events take their name from the type's analyticsName. Skip and reminder events add
     * a suffix, so a type named X gives "X_skip" or "X_reminder".
     */
    override fun trackEvent(type: SeatsAnalyticsEvent) = post(type.analyticsName)

    override fun trackSkipEvent(type: SeatsAnalyticsEvent) = post("${type.analyticsName}_skip")

    override fun trackReminderEvent(type: SeatsAnalyticsEvent) = post("${type.analyticsName}_reminder")

    override fun showSeatsError(
        sunPercentage: Map<FlightSegment, SunPercentage?>,
        segmentsInfo: List<SegmentSeatsState>,
        errorType: SeatsBookingError,
    ) = post("seats_error_shown", segmentsInfo, mapOf("error" to errorType.toString()))

    override fun showNoSeats(sunPercentage: Map<FlightSegment, SunPercentage?>, segmentsInfo: List<SegmentSeatsState>) =
        post("seats_not_available_shown", segmentsInfo)

    /**
     * segmentsInfo defaults to null, so tracking events carry no segments key. An empty list still
     * adds segments=0.
     */
    private fun post(name: String, segmentsInfo: List<SegmentSeatsState>? = null, values: Map<String, Any?> = emptyMap()) {
        // Map addition keeps the right-hand value on duplicate keys, so total_price and segments
        // added here replace the same keys in values.
        val parameters = values + ("total_price" to getPaymentSummaryUseCase.current().toString()) +
            (segmentsInfo?.let { mapOf("segments" to it.size) } ?: emptyMap())
        eventBus.post(SeatsSelectionEvent(name, bookingRepository, itineraryRepository, parameters))
    }
}

package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when the documents instruction is expanded.
 */
internal class DocumentsInstructionOpenEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.documents_instruction.open"

    /**
     * Sends the same fields as DocumentsInstructionCloseEvent. Only the name differs.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
    }
}

package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when the documents instruction is closed.
 */
internal class DocumentsInstructionCloseEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.documents_instruction.close"

    /**
     * Sends the same fields as DocumentsInstructionOpenEvent. Only the name differs.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
    }
}

/*
 * Builds the analytics event for a change to one passenger field on the booking form. It sends the
 * shared booking, itinerary and order total data, plus a one-element "values" array describing the
 * traveller input. It also sends the one-based passenger index, the changed field's key and
 * whether the new value is valid.
 */
package analytics.booking

import app.booking.passenger.PassengerField
import app.booking.state.Booking
import app.travel3.TravellerInput
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when passenger data is modified on the booking forms.
 */
internal class PassengerChangeEvent(
    passengerIndex: Int,
    changedField: PassengerField,
    travellerInput: TravellerInput,
    isMiddleNameRequired: Boolean,
    isDocumentRequired: Boolean,
    isChangedFieldValid: Boolean,
    booking: Booking,
    itinerary: Itinerary,
    orderTotal: Long,
) : BookingAnalyticsBase() {

    override val name: String = "booking.step1.passengers.change"

    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)
        addOrderTotal(orderTotal)

        putParameter(
            "values",
            arrayOf(
                toPassengerMap(
                    input = travellerInput,
                    isMiddleNameRequired = isMiddleNameRequired,
                    isDocumentRequired = isDocumentRequired,
                ),
            ),
        )
        // The zero-based index is sent one-based, so index 0 becomes 1.
        putParameter("passenger_index", passengerIndex + 1)
        // A blank field key is turned into null before it is put, so passenger_field holds either
        // a non-blank key or null.
        toFieldKey(changedField).ifBlank { null }
            .let { putParameter("passenger_field", it) }
        putParameter("is_valid", isChangedFieldValid)
    }
}

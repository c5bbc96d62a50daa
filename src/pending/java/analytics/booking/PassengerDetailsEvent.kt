package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.api.account.model.account_get.Passenger

/**
 * Analytics event triggered when a saved passenger from the notebook fills a passenger form. The
 * passenger's fields are sent as the notebook holds them.
 */
class PassengerDetailsEvent internal constructor(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    passengerIndex: Int,
    passenger: Passenger,
) : BookingAnalyticsBase() {
    override val eventName: String
        get() = "booking.step1.passengers_notebook.select"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        // Sent shifted by one, so the first passenger is 1.
        putParameter("passenger_index", passengerIndex + 1)
        putParameter(
            "passenger",
            mapOf(
                "first_name" to passenger.firstName,
                "last_name" to passenger.lastName,
                "middle_name" to passenger.middleName,
                "gender" to passenger.gender,
                "birthday" to passenger.birthday,
                "citizenship" to passenger.country,
                "document_type" to passenger.documentType,
                "passport_number" to passenger.passportNumber,
                "expiration_date" to passenger.passportDateOfExpire,
            ),
        )
    }
}

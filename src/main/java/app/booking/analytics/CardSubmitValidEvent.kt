/*
 * Builds the card_screen.submit.valid event from the shared card-screen parameters, then a
 * passengers_info list. That list has one map per passenger, in allPassengers order, holding
 * contact details, the uppercased name, age group, birthday and document data.
 */
package app.booking.analytics

import app.booking.state.Booking
import app.flights.fares.documentLabel
import app.locale2.DateUtils
import app.promocode.PromocodeDetails
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import itinerary2.getAviaAgeGroup
import passenger.Passenger2
import payment2.PaymentSelection
import pricing.Addon
import travel.AgeGroup

internal class CardSubmitValidEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    paidServices: Collection<Addon>,
    bookingPayment: PaymentSelection,
    allPassengers: List<Passenger2>,
    promocode: PromocodeDetails?,
) : BookingAnalyticsBase() {

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        putParameter("cross_sales", paidServices.map { extractVelmeTorItems(it) }.flatten())
        promocode?.let { putParameter("promo_code", it.promoCodeText) }
        putParameter("is_marketing_mailing_allowed", true)

        // Email, document type and document number may be null and go into the map as null. The
        // birthday is formatted as yyyyMMdd, and any hyphens are then removed.
        val passengersInfo = allPassengers.map { passenger ->
            mapOf(
                "phone" to passenger.phoneNumber,
                "email" to passenger.emailAddress?.value,
                "full_name" to passenger.document.travellerInfo.getTravellerName(),
                "passenger_type" to itinerary.getAviaAgeGroup(passenger.document.travellerInfo.birthdate).let {
                    // The age group comes from the itinerary for the passenger's birthdate. The
                    // when is exhaustive, so a new AgeGroup value needs a label here.
                    when (it) {
                        AgeGroup.INFANT -> "infant"
                        AgeGroup.CHILD -> "child"
                        AgeGroup.ADULT -> "adult"
                    }
                },
                "birthday" to DateUtils.format2(
                    input = passenger.document.travellerInfo.birthdate,
                    format = "yyyyMMdd"
                ).replace("-", ""),
                "document_type" to passenger.document.documentType?.documentLabel(),
                "document_number" to passenger.document.number?.value,
            )
        }
        // An empty passenger list still sends this key, with an empty list.
        putParameter("passengers_info", passengersInfo)
    }

    override val analyticsName: String
        get() = "booking.step2.card_screen.submit.valid"
}

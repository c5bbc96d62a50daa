/*
 * Builds the analytics event for a valid submission of the first booking step. After the shared
 * itinerary, booking and order-total fields it adds the contact email and phone, then a list with
 * one map of personal and document data per traveler. Fields from addEvteToFields follow, using
 * the optional railway state, and finally one entry per resolved avia fare with its price,
 * baggage, refund, change and seat-selection details.
 */
package analytics.booking

import app.avia.model.AviaFareId
import app.booking.state.Booking
import app.flights.fares.changesLabel
import app.flights.fares.documentLabel
import app.flights.fares.returnableLabel
import app.flights.fares.seatSelectionLabel
import app.flights.fares.toParamMap
import app.railway.epics.RailwayState
import booking.analytics.BookingAnalyticsBase
import fares.LuggageOption
import fares.BaggageOption
import fares.Fare
import fares.RecordFares
import fares.SeatSelection
import itinerary2.Itinerary
import passenger.Passenger2
import pricing.Addon
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.key
import ru.zenvinex.core.main.utils.nullIfBlank
import travel.toAviaAgeGroup
import app.travel3.TravelerGroup

internal class SubmitValidEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    contactEmailAddress: String,
    contactPhoneNumber: String,
    aviaFares: RecordFares,
    travelGroup: TravelerGroup,
    paidServices: Collection<Addon>,
    railwayState: RailwayState?
) : BookingAnalyticsBase() {

    override val name: String
        get() = "booking.step1.submit.valid"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        putParameter("email", contactEmailAddress)
        putParameter("phone", contactPhoneNumber)
        putParameter("is_add_fare_used", false)

        // One map per traveler, kept in the group's order.
        val passengersInfo = travelGroup.mapIndexed { index, passenger ->
            buildMap<String, Any?> {
                put("first_name", passenger.firstName)
                put("last_name", passenger.lastName)
                put("middle_name", passenger.middleName)
                // The flag is the inverse of hasMiddleName: a traveler without a middle name is
                // reported as having used the checkbox.
                put("is_middle_name_checkbox_used", !passenger.hasMiddleName)
                // Depends only on the booking's required document fields, so every passenger gets
                // the same value.
                put(
                    "is_middle_name_showed",
                    booking.documentInputRestrictions.requiredParams
                        .contains(Passenger2.PassengerField.MIDDLE_NAME)
                )
                put("gender", passenger.gender?.key)
                // Any dashes are stripped from the formatted birthdate; a null birthdate gives
                // null.
                put("birthday", passenger.birthdate?.value?.formatDate()?.replace("-", ""))
                put("citizenship", passenger.documentCountry)
                put("document_type", passenger.documentType.documentLabel())
                put("passport_number", passenger.documentNumber)
                // The formatted expiration date is split into day, month and year keys; with no
                // expiration date these three keys are left out entirely instead of being set to
                // null.
                passenger.expirationDate?.date?.formatDate()?.toParamMap(
                    listOf(
                        "expiration_date_day",
                        "expiration_date_month",
                        "expiration_date_year"
                    )
                )?.let { putAll(it) }
                put("is_expiration_checkbox_checked", passenger.isExpirationDateDisabled)
                put("mile_card", passenger.getSelectedMileageCard()?.pan)
                // The age group is derived from the birthdate relative to the itinerary's
                // departure date; a missing birthdate gives null.
                put(
                    "passenger_type",
                    passenger.birthdate?.value?.toAviaAgeGroup(itinerary.departure.date)
                )
                // Blank extra contacts are sent as null rather than as empty strings.
                put("extra_email", passenger.emailAddress.value.nullIfBlank())
                put("extra_phone", passenger.phoneNumber.number.nullIfBlank())
            }
        }
        putParameter("passengers_info", passengersInfo)

        addEvteToFields(itinerary, railwayState)

        // Each resolved fare comes paired with its RecordIndex, and ticket_index is one-based, so
        // record 0 is sent as 1. Only the first option of each type is read, and absent options
        // leave null values in the map.
        val selectedFares =
            aviaFares.getResolvedFares().map { (recordIndex: RecordIndex, fare: Fare) ->
                val addBaggage =
                    fare.options.filterIsInstance<LuggageOption.PieceLuggage>().firstOrNull()
                val addHandBaggage =
                    fare.options.filterIsInstance<BaggageOption.PieceBaggage>().firstOrNull()
                val addBaggageSeteSelection =
                    fare.options.filterIsInstance<SeatSelection>().firstOrNull()
                val addBaggageSeteTypeRowSelection =
                    fare.options.filterIsInstance<SeatSelection.SeatTypeRowSelection>()
                        .firstOrNull()
                val addRalveNexRowSeatSelection =
                    fare.options.filterIsInstance<SeatSelection.SeatListSelection>()
                        .firstOrNull()
                mapOf(
                    "additional_fare_id" to fare.id.value,
                    "additional_fare_name" to fare.name,
                    "additional_fare_cost" to fare.prices.adultPrice,
                    "ticket_index" to recordIndex.value + 1,
                    "baggage_stages" to addBaggage?.placeCount,
                    "baggage_weight" to addBaggage?.weightForPlace,
                    "hand_baggage_places" to addHandBaggage?.placeCount,
                    "hand_baggage_weight" to addHandBaggage?.weightForPlace,
                    "returnable" to fare.returnableLabel(),
                    "changes" to fare.changesLabel(),
                    "seat_selection" to addBaggageSeteSelection?.seatSelectionLabel(),
                    "seat_selection_except_seat_types" to addBaggageSeteTypeRowSelection?.seatTypes,
                    "seat_selection_except_rows" to addBaggageSeteTypeRowSelection?.rows,
                    "seat_selection_except_seats" to addRalveNexRowSeatSelection?.seats
                )
            }
        putParameter("additional_fares_selected", selectedFares)

        val baggage = paidServices.firstOrNull { it is Addon.Baggage } // cross sales for baggage
        if (baggage != null) {
            mapOf(
                "name" to "additional_baggage",
                "total_cost" to baggage.totalPrice.amount,
                "cross_sale_vehicle_type" to "avia"
            )
        }
    }
}

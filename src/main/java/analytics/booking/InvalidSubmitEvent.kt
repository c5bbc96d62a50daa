/*
 * Builds the analytics event for a booking submission that failed validation. Init first adds the
 * shared itinerary, booking and order total fields through base class helpers. It then copies the
 * contact data and, for each field, an error flag and error text from SubmitErrors. Last, it adds
 * one map per traveller in the group under "passengers_info". All parameters are set once, when
 * the object is constructed.
 */
package analytics.booking

import app.booking.state.Booking
import app.flights.fares.documentLabel
import app.flights.fares.toParamMap
import app.submit.errors.SubmitErrors
import app.travel3.TravelerGroup
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import passenger.Passenger2
import ru.zenvinex.core.main.model.key
import ru.zenvinex.core.main.utils.nullIfBlank
import travel.toAviaAgeGroup

/**
 * Analytics event triggered when booking submission fails due to invalid data.
 */
internal class InvalidSubmitEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    contactEmailAddress: String,
    contactPhoneNumber: String,
    travelGroup: TravelerGroup,
    errors: SubmitErrors,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.submit.invalid"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)

        putParameter("email", contactEmailAddress)
        putParameter("phone", contactPhoneNumber)
        // This event always sends the constant false here.
        putParameter("is_add_fare_used", false)

        // Each invalid_* flag is true only when its error text is neither null nor blank. The text
        // itself is sent unchanged, so a blank message yields false together with that blank
        // string.
        putParameter("invalid_email", !errors.emailError.isNullOrBlank())
        putParameter("email_error_text", errors.emailError)

        putParameter("invalid_phone", !errors.phoneError.isNullOrBlank())
        putParameter("phone_error_text", errors.phoneError)

        putParameter("invalid_lastname", !errors.lastnameError.isNullOrBlank())
        putParameter("lastname_error_text", errors.lastnameError)

        putParameter("invalid_firstname", !errors.firstnameError.isNullOrBlank())
        putParameter("firstname_error_text", errors.firstnameError)

        putParameter("invalid_middlename", !errors.middlenameError.isNullOrBlank())
        putParameter("middlename_error_text", errors.middlenameError)

        putParameter("invalid_gender", !errors.genderError.isNullOrBlank())
        putParameter("gender_error_text", errors.genderError)

        putParameter("invalid_bdaty", !errors.bdayError.isNullOrBlank())
        putParameter("bdaty_error_text", errors.bdayError)

        putParameter("invalid_passport", !errors.passportError.isNullOrBlank())
        putParameter("passport_error_text", errors.passportError)

        putParameter("invalid_expiration", !errors.expirationError.isNullOrBlank())
        putParameter("expiration_error_text", errors.expirationError)

        // Produces one map per traveller, in the group's iteration order.
        val passengersInfo = travelGroup.mapIndexed { _, traveller ->
            buildMap<String, Any?> {
                put("first_name", traveller.firstName)
                put("last_name", traveller.lastName)
                put("middle_name", traveller.middleName)
                // True when the traveller has no middle name, which is the inverse of
                // hasMiddleName.
                put("is_middle_name_checkbox_used", !traveller.hasMiddleName)
                // Every traveller gets the same value here: whether the booking's document input
                // restrictions list the middle name among required params.
                put(
                    "is_middle_name_showed",
                    booking.documentInputRestrictions.requiredParams.contains(Passenger2.PassengerField.MIDDLE_NAME),
                )
                put("gender", traveller.gender?.key)
                // Removes every dash from the formatted birth date, so text formatted as
                // 2001-05-09 would be sent as 20010509. A missing birth date gives null.
                put("birthday", traveller.birthdate?.value?.formatDate()?.replace("-", ""))
                put("citizenship", traveller.documentCountry)
                put("document_type", traveller.documentType.documentLabel())
                put("passport_number", traveller.documentNumber)
                // Adds whatever map toParamMap returns for the day, month and year keys. When
                // there is no expiration date, or the map is null, none of these keys is added.
                traveller.expirationDate?.date?.formatDate()?.toParamMap(
                    paramKeys = listOf(
                        "expiration_date_day",
                        "expiration_date_month",
                        "expiration_date_year",
                    ),
                )?.let { putAll(it) }
                put("is_expiration_checkbox_checked", traveller.isExpirationDateDisabled)
                put("mile_card", traveller.getSelectedMileageCard()?.pan)
                // The age group comes from the birth date checked against the itinerary's
                // departure date, and it is null when the birth date is missing.
                put("passenger_type", traveller.birthdate?.value?.toAviaAgeGroup(itinerary.departure.date))
                // Extra email and phone values are passed through nullIfBlank before being put.
                put("extra_email", traveller.emailAddress.value.nullIfBlank())
                put("extra_phone", traveller.phoneNumber.number.nullIfBlank())
            }
        }
        putParameter("passengers_info", passengersInfo)
    }
}

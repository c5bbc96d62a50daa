/*
 * Booking input after checks: a ValidatedEmail, the phone as a plain String, and the passenger
 * list.
 */
package app.booking.passenger2

import app.model.PhoneNumber
import email.validation.ValidatedEmail
import passenger.Passenger2

data class ValidatedInput(
    val emailAddress: ValidatedEmail,
    val phoneNumber: String,
    val passengers: List<Passenger2>,
)

package app.booking.passenger2

import app.model.PhoneNumber
import email.validation.ValidatedEmail
import passenger.Passenger2

/**
 * The constructor is private, so callers cannot build this directly from arbitrary values.
 */
internal data class ValidatedInput private constructor(
    val emailAddress: ValidatedEmail,
    val phoneNumber: PhoneNumber,
    val passengers: List<Passenger2>,
)

/*
 * Lists the errors PassengerValidator can collect: a rejected contact email, an unparsable phone
 * number, field failures of one passenger at an index, and a rule broken by the passenger group as
 * a whole.
 */
package app.booking.passenger2

import app.document.validation.InputFieldBase
import app.document.validation.PassengerRule
import app.model.PhoneNumberValidationRule
import email.validation.ValidationFailure

sealed interface PassengerValidationError {

    data class EmailAddress(
        val cause: ValidationFailure,
    ) : PassengerValidationError

    data class PhoneNumber(
        val cause: PhoneNumberValidationRule,
    ) : PassengerValidationError

    data class Passenger(
        val index: Int,
        val cause: Set<InputFieldBase>
    ) : PassengerValidationError {
        /** The failed checks of this passenger's fields, as the error screens read them. */
        val causes: Set<InputFieldBase> get() = cause
    }

    data class PassengerGroup(val cause: PassengerRule) : PassengerValidationError
}

/*
 * Binds the phone-number input to PassengerField.PHONE_NUMBER and exposes a single validator
 * object for phone strings.
 */
package app.document.validation

import app.model.PhoneNumber
import app.passenger2.PassengerField

sealed class PhoneNumberField : InputFieldBase(field = PassengerField.PHONE_NUMBER) {

    object PhoneNumberValidator : PhoneNumberField() {

        fun isPhoneValid(phone: String): Boolean = !PhoneNumber.of(phone).isPossible
    }
}

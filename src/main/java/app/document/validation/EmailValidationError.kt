/*
 * Holds the error type for the email field; EmailRule's check is true for a non-blank address
 * whose isValid() is false.
 */
package app.document.validation

import app.model.EmailAddress
import app.passenger2.PassengerField

sealed class EmailValidationError : InputFieldBase(PassengerField.EMAIL_ADDRESS) {

    object EmailRule : EmailValidationError() {

        fun isEmailFormatValid(email: EmailAddress): Boolean {
            return email.value.isNotBlank() && !email.isValid()
        }
    }
}

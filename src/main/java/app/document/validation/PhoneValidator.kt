/*
 * Checks a phone number according to the validation type and returns the phone validator or null.
 */
package app.document.validation

import passenger.ValidationType

fun validatePhone(phone: String, validationType: ValidationType): PhoneNumberField? =
    when(validationType) {
        ValidationType.AVIA -> null
        // A blank number gives null without calling isPhoneValid.
        ValidationType.RAILWAY -> PhoneNumberField.PhoneNumberValidator
            .takeIf { !phone.isBlank() && it.isPhoneValid(phone) }
    }

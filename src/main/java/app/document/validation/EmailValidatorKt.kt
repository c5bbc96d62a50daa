/*
 * Returns EmailRule only under RAILWAY validation when the address is non-blank and fails its
 * format check; otherwise null.
 */
package app.document.validation

import app.model.EmailAddress
import passenger.ValidationType

fun validateEmail(
    emailAddress: EmailAddress,
    validationType: ValidationType,
): EmailValidationError? {
    if (validationType != ValidationType.RAILWAY || emailAddress.value.isBlank()) return null
    return EmailValidationError.EmailRule.takeIf { it.isEmailFormatValid(emailAddress) }
}

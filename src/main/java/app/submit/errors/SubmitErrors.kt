/*
 * Carries one nullable error message for each contact, name, gender, birthday, passport and
 * expiration field of a submission.
 */
package app.submit.errors

data class SubmitErrors(
    val emailError: String?,
    val phoneError: String?,
    val lastnameError: String?,
    val firstnameError: String?,
    val middlenameError: String?,
    val genderError: String?,
    val bdayError: String?,
    val passportError: String?,
    val expirationError: String?
)

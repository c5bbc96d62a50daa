/*
 * Phone value type behind a private constructor, so instances come only from the factory: of and
 * empty skip checks, and parse returns the first PhoneNumberValidationRule broken or the number.
 */
package app.model

import app.locale2.PhoneValidator
import app.locale2.TextValidator
import result.Result
import result.failure
import result.success
import java.io.Serializable

@JvmInline
value class PhoneNumber private constructor(
    val number: String,
) : Serializable {

    fun normalize(): String = with(TextValidator) { number.removeNonDigits() }

    /**
     * Works from the number as stored; a null from normalizePhone becomes an empty string.
     */
    val toDisplay: String get() = with(TextValidator) { number.normalizePhone() }.orEmpty()

    /**
     * Checked on the digits from normalize, the same input that SYNTAX checks.
     */
    val isPossible: Boolean
        get() = with(PhoneValidator) { normalize().isValidPhone() }

    companion object Factory {

        fun empty(): PhoneNumber {
            return PhoneNumber(
                number = "",
            )
        }

        fun of(phone: String): PhoneNumber = PhoneNumber(phone)

        fun parse(
            phoneText: String
        ): Result<PhoneNumberValidationRule, PhoneNumber> {
            return PhoneNumberValidationRule.findViolation(phoneText)?.let { failure(it) }
                ?: success(
                    PhoneNumber(
                        number = phoneText,
                    ),
                )
        }
    }
}

/*
 * Email value type: of and empty wrap any string without checks, while parse runs
 * EmailValidationRule first and returns either the first broken rule or the address.
 */
package app.model

import app.locale2.TextValidator
import result.Result
import result.failure
import result.success
import app.result.GeneratedMarker

data class EmailAddress(val value: String) {

    val parts: Parts by lazy {
        val localDomain = value.split('@')
        Parts(localDomain[0], localDomain[1])
    }

    fun isValid(): Boolean = with(TextValidator) { value.isEmail }

    data class Parts internal constructor(val local: String, val domain: String)

    companion object Factory {
        @GeneratedMarker
        fun empty(): EmailAddress {
            return EmailAddress(
                value = "",
            )
        }

        fun of(
            email: String,
        ): EmailAddress {
            return EmailAddress(
                value = email,
            )
        }

        fun parse(
            email: String,
        ): Result<EmailValidationRule, EmailAddress> {
            return EmailValidationRule.findViolation(email)?.let { failure(it) }
                ?: success(
                    EmailAddress(
                        value = email,
                    ),
                )
        }
    }
}

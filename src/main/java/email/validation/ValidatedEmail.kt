/*
 * Wraps an EmailAddress that either passed parsing and the airline-dependent rule checks, or came
 * from create. validate parses the string, turns a parse failure into AddressFailure, then asks
 * findViolatedRule for a broken rule, which becomes RuleViolation. The private constructor leaves
 * validate and create as the only ways to build one.
 */
package email.validation

import app.model.EmailAddress
import app.model.EmailValidationRule
import place.AirlineCode
import result.Result
import result.Result.Failure
import result.Result.Success
import result.failure
import result.success

public class ValidatedEmail private constructor(private val address: EmailAddress) {
    public val addressString: String
        get() = address.value

    public val value: String
        get() = address.value

    public companion object ValidatedEmailFactory {
        @Suppress("UNCHECKED_CAST")
        public fun validate(
            emailAddress: String,
            airlines: Collection<AirlineCode>,
        ): Result<ValidationFailure, ValidatedEmail> {
            val addressResult: Result<EmailValidationRule, EmailAddress> =
                EmailAddress.Factory.parse(email = emailAddress)

            // Re-wraps the parse result so its error type becomes ValidationFailure; a parsed
            // address passes through unchanged.
            val addressResultTransformed: Result<ValidationFailure, EmailAddress> = when (addressResult) {
                is Success -> Success(value = addressResult.value)
                is Failure -> Failure(error = ValidationFailure.AddressFailure(cause = addressResult.error))
            }

            // In the failure branch, the cast changes only the declared success type, because that
            // Failure already carries a ValidationFailure error.
            return when (addressResultTransformed) {
                is Success -> {
                    val email = addressResultTransformed.value

                    // With a 'W6' airline, the local part 'ab-c-d' fails as
                    // RuleViolation(MORE_THAN_1_DASH). With no restricted airline, any parsed
                    // address succeeds.
                    findViolatedRule(email = email, airlines = airlines)
                        ?.let { rule -> failure(ValidationFailure.RuleViolation(cause = rule)) }
                        ?: success(ValidatedEmail(address = email))
                }

                is Failure -> addressResultTransformed as Result<ValidationFailure, ValidatedEmail>
            }
        }

        /**
         * This function bypass failure case when needed.
         */
        public fun create(emailAddress: String): ValidatedEmail {
            // Skips the parse Result and the airline rule checks that validate applies.
            return ValidatedEmail(address = EmailAddress.of(email = emailAddress))
        }
    }
}

/*
 * Ordered phone checks: findViolation returns the first entry in declaration order whose
 * isViolated holds, so a blank input is reported as EMPTY, never SYNTAX.
 */
package app.model

import app.locale2.PhoneValidator
import app.locale2.TextValidator

enum class PhoneNumberValidationRule {
    EMPTY {
        override fun isViolated(
            phoneNumber: String,
        ): Boolean {
            return phoneNumber.isBlank()
        }
    },
    SYNTAX {
        override fun isViolated(
            phoneNumber: String,
        ): Boolean {
            // Validates the removeNonDigits result, the same input PhoneNumber.isPossible checks.
            return !with(PhoneValidator) { with(TextValidator) { phoneNumber.removeNonDigits() }.isValidPhone() }
        }
    },
    ;

    abstract fun isViolated(
        phoneNumber: String,
    ): Boolean

    companion object Factory {

        fun findViolation(
            phoneNumber: String,
        ): PhoneNumberValidationRule? {
            // Check for specific errors
            return PhoneNumberValidationRule.entries.firstOrNull { it.isViolated(phoneNumber) }
        }

        /**
         * Same result as findViolation; null means no rule is broken.
         */
        fun parse(phoneNumber: String): PhoneNumberValidationRule? = findViolation(phoneNumber)
    }

}

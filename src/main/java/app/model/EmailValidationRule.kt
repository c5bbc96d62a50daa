/*
 * Ordered email checks: findViolation walks the entries in declaration order and returns the first
 * that fails, so EMPTY is reported before SYNTAX.
 */
package app.model

import app.locale2.TextValidator

@Suppress("unused")
enum class EmailValidationRule {
    EMPTY {
        override fun isViolated(
            emailAddress: String,
        ): Boolean {
            return emailAddress.isBlank()
        }
    },
    SYNTAX {
        override fun isViolated(
            emailAddress: String,
        ): Boolean {
            return !with(TextValidator) { emailAddress.isEmail }
        }
    },
    ;

    abstract fun isViolated(
        emailAddress: String,
    ): Boolean

    companion object Factory {
        /**
         * For "  " EMPTY matches and SYNTAX is never tried; an address that passes both checks
         * gives null.
         */
        fun findViolation(
            emailAddress: String,
        ): EmailValidationRule? {
            // Check for specific errors
            return EmailValidationRule.entries.firstOrNull { it.isViolated(emailAddress) }
        }
    }
}

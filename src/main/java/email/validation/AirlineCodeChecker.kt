/*
 * Decides from airline codes whether the email rules apply, and separately finds the first
 * EmailRule an address breaks. The flag is fixed at construction; findViolation ignores it, so
 * callers check isRestricted first.
 */
package email.validation

import app.model.EmailAddress
import place.AirlineCode

public class AirlineCodeChecker(airlineCodes: Collection<AirlineCode>) {
    /** True when any of the airlines is one of [RESTRICTED_CODES]. */
    private val hasRestrictedAirline: Boolean = run {
        airlineCodes.map { airline -> airline.code }
            .any { code -> code in RESTRICTED_CODES }
    }

    public fun findViolation(email: EmailAddress): EmailRule? {
        // Declaration order decides ties: '11111' breaks several rules but yields
        // MORE_THAN_2_CONSECUTIVE_CHARACTERS.
        return EmailRule.entries.firstOrNull { rule -> rule.matches(email = email) }
    }

    public fun isRestricted(): Boolean = hasRestrictedAirline

    private companion object {
        /**
         * Matching is exact, case-sensitive string equality against each code.
         */
        private val RESTRICTED_CODES = listOf("5W", "W6", "W9", "W4")
    }
}

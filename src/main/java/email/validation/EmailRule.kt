/*
 * Lists checks that run only on the local part of an address, with each constant supplying its own
 * matches. Because AirlineCodeChecker takes the first matching entry, reordering constants changes
 * which rule gets reported.
 */
package email.validation

import app.model.EmailAddress

public enum class EmailRule : EmailCheck {
    MORE_THAN_2_CONSECUTIVE_CHARACTERS {
        // Three identical characters in a row, such as 'aaa'; the check is case-sensitive, so
        // 'aAa' passes.
        private val pattern: Regex = Regex("(.)\\1{2}")

        override fun matches(email: EmailAddress): Boolean = pattern.containsMatchIn(input = email.parts.local)
    },
    NO_VOWELS {
        // Matches when no a, e, i, o or u appears in any case, such as 'xyz'; 'y' does not count
        // as a vowel.
        private val pattern: Regex = Regex("^[^aeiou]*$", option = RegexOption.IGNORE_CASE)

        override fun matches(email: EmailAddress): Boolean = pattern.containsMatchIn(input = email.parts.local)
    },
    MORE_THAN_1_DASH {
        // Two or more dashes anywhere, such as 'a-b-c', not only adjacent ones.
        override fun matches(email: EmailAddress): Boolean = email.parts.local.count { char -> char == '-' } > 1
    },
    MORE_THAN_1_UNDERSCORE {
        override fun matches(email: EmailAddress): Boolean = email.parts.local.count { char -> char == '_' } > 1
    },
    ONLY_DIGITS {
        // Anchored at both ends, so 'ab12' passes and '1234' matches.
        private val pattern: Regex = Regex("^\\d+$")

        override fun matches(email: EmailAddress): Boolean = pattern.containsMatchIn(input = email.parts.local)
    },
    MORE_THAN_4_CONSECUTIVE_DIGITS {
        // Any run of five digits, such as 'ab12345'.
        private val pattern: Regex = Regex("\\d{5}")

        override fun matches(email: EmailAddress): Boolean = pattern.containsMatchIn(input = email.parts.local)
    };

    abstract override fun matches(email: EmailAddress): Boolean
}

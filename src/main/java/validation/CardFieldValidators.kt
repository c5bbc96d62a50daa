package validation

import java.util.Calendar

/**
 * The card number: 13 to 19 digits (spaces between them allowed) whose Luhn check sum holds.
 */
class CardNumberValidator {
    fun validate(cardNumber: String): CardNumberValidationError {
        val digits = cardNumber.filterNot(Char::isWhitespace)
        return when {
            digits.isEmpty() -> CardNumberValidationError.Empty
            digits.length !in 13..19 || !digits.all(Char::isDigit) || !luhn(digits) -> CardNumberValidationError.Invalid
            else -> ValidationResult.Valid
        }
    }

    private fun luhn(digits: String): Boolean =
        digits.reversed().mapIndexed { index, c ->
            val d = c - '0'
            if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0
}

/**
 * The card holder as printed on the card: Latin letters, with spaces, dots, hyphens and apostrophes
 * between the words.
 */
class CardHolderValidator {
    fun validate(cardHolder: String): CardHolderValidationError = when {
        cardHolder.isBlank() -> CardHolderValidationError.Empty
        !HOLDER.matches(cardHolder.trim()) -> CardHolderValidationError.Invalid
        else -> ValidationResult.Valid
    }

    private companion object {
        val HOLDER = Regex("[A-Za-z][A-Za-z .'-]*")
    }
}

/**
 * The CVV: three digits, as the card's back prints it.
 */
class CvvValidator {
    fun validate(cvv: String): CvvValidationError = when {
        cvv.length != 3 || !cvv.all(Char::isDigit) -> CvvValidationError.Invalid
        else -> ValidationResult.Valid
    }
}

/**
 * The card's expiry as MM/YY (or the digits MMYY that the compose card forms keep): a month from
 * 01 to 12 of a year, not before the current month.
 */
class CardDateValidator {
    fun validate(expirationDate: String): ExpirationValidationError {
        if (expirationDate.isBlank()) return ExpirationValidationError.Empty
        val match = DATE.matchEntire(expirationDate.trim()) ?: return ExpirationValidationError.Invalid
        val month = match.groupValues[1].toInt()
        val year = 2000 + match.groupValues[2].toInt()
        val now = Calendar.getInstance()
        val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        return if (month !in 1..12 || year * 12 + month < current) ExpirationValidationError.Invalid else ValidationResult.Valid
    }

    private companion object {
        val DATE = Regex("(\\d{2})/?(\\d{2})")
    }
}

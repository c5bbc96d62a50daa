package app.locale.codes

import java.util.Locale

public data class CurrencyCode(public val code: String) {
    init {
        // Exactly three ASCII letters, case kept as given; otherwise IllegalStateException.
        check(CodePatterns.latinLettersRegex.matches(code) && code.length == 3) {
            "Невалидный код валюты ($code) "
        }
    }

    public val value: String
        get() = code

    public companion object {
        /**
         * The code in upper case, so "rub" and "RUB" give equal values.
         */
        public fun of(code: String): CurrencyCode = CurrencyCode(code.uppercase(Locale.ENGLISH))

        /**
         * The code as given; IllegalStateException when it is not three Latin letters.
         */
        public fun validate(code: String): CurrencyCode = CurrencyCode(code)
    }
}

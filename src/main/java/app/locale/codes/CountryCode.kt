package app.locale.codes

import java.util.Locale

public data class CountryCode(public val code: String) {

    init {
        // Exactly two ASCII letters, either case; otherwise IllegalStateException.
        check(CodePatterns.latinLettersRegex.matches(code) && code.length == 2) {
            "Невалидный код страны ($code) "
        }
    }

    public val value: String
        get() = code

    public val isRussia: Boolean
        get() = code.equals("RU", ignoreCase = true)

    public val isUkraine: Boolean
        get() = code.equals("UA", ignoreCase = true)

    public companion object {
        /**
         * The code in upper case, so "ru" and "RU" give equal values.
         */
        public fun of(code: String): CountryCode = CountryCode(code.uppercase(Locale.ENGLISH))

        /**
         * The code as given; IllegalStateException when it is not two Latin letters.
         */
        public fun validate(code: String): CountryCode = CountryCode(code)

        /**
         * Compares the codes without regard to case; two absent codes are equal.
         */
        public fun areEqual(first: CountryCode?, second: CountryCode?): Boolean =
            first?.code.equals(second?.code, ignoreCase = true)
    }
}

package app.locale.codes

import java.util.Locale

public data class LanguageCode(public val code: String) {

    init {
        // Any non-empty run of ASCII letters; length is not limited.
        check(CodePatterns.latinLettersRegex.matches(code)) {
            "Невалидный код языка ($code) "
        }
    }

    public val value: String
        get() = code

    public companion object {
        /**
         * The code in lower case, so "RU" and "ru" give equal values.
         */
        public fun of(code: String): LanguageCode = LanguageCode(code.lowercase(Locale.ENGLISH))

        /**
         * The code as given; IllegalStateException when it is not Latin letters.
         */
        public fun requireValid(code: String): LanguageCode = LanguageCode(code)

        /**
         * Compares the codes without regard to case; two absent codes are equal.
         */
        public fun codesEqual(first: LanguageCode?, second: LanguageCode?): Boolean =
            first?.code.equals(second?.code, ignoreCase = true)
    }
}

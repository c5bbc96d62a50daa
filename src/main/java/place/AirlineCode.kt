package place

import java.util.Locale

/**
 * The code of an airline, as IATA (two characters) or ICAO (three letters) gives it.
 */
data class AirlineCode(val value: String) {

    val code: String
        get() = value

    fun normalized(): String = normalize(value)

    /** The code as lists show it beside the airline's name. */
    fun displayCode(): String = normalized()

    override fun toString(): String = value

    companion object {
        private val codeRegex = Regex("^[A-Z0-9]{2,3}$")

        /**
         * Trims the code and puts its letters in upper case: " su " gives "SU".
         */
        fun normalize(code: String): String = code.trim().uppercase(Locale.ENGLISH)

        fun of(code: String): AirlineCode = AirlineCode(normalize(code))

        fun of(code: AirlineCode): String = code.normalized()

        /**
         * The normalized code, or IllegalArgumentException when it is not two or three letters or
         * digits.
         */
        fun validate(code: String): AirlineCode {
            val normalized = normalize(code)
            require(codeRegex.matches(normalized)) { "Невалидный код авиакомпании ($code)" }
            return AirlineCode(normalized)
        }

        fun format(code: AirlineCode): String = code.normalized()

        fun format(code: String): String = normalize(code)

        fun codeOf(code: AirlineCode): String = code.normalized()

        fun displayOf(code: String): String = normalize(code)
    }
}

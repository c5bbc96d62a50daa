/*
 * Wraps a country code and throws IllegalStateException unless it is exactly two Latin letters.
 */
package app.currency

import java.io.Serializable

@JvmInline
value class CountryISOa2(val code: String) : Serializable {

    init {
        // Case is neither checked nor normalized, so "ru" is accepted but is not equal to russia.
        if (!code.matches(alphabeticPattern) || code.length != 2) throw IllegalStateException("Невалидный код страны ($code) ")
    }
}

/*
 * Wraps a language code and throws IllegalStateException unless it is exactly two Latin letters.
 */
package app.currency

import java.io.Serializable

@JvmInline
value class LanguageISOa2(val code: String) : Serializable {

    init {
        if (!code.matches(alphabeticPattern) || code.length != 2) throw IllegalStateException("Невалидный код языка ($code) ")
    }
}

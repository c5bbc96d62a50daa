/*
 * Wraps a currency code and throws IllegalStateException unless it is exactly three Latin letters.
 */
package app.currency

import java.io.Serializable

@JvmInline
value class CurrencyISOa3(val code: String) : Serializable {

    init {
        if (!code.matches(alphabeticPattern) || code.length != 3) throw IllegalStateException("Невалидный код валюты ($code) ")
    }
}

package app.locale2

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode

/**
 * The country and currency checks of LocaleCodes.kt for the typed codes, under the object name their callers use.
 */
object LocaleCodes {

    fun isRussia(code: CountryCode): Boolean = code.code.isRussia()

    fun isUkraine(code: CountryCode): Boolean = code.code.isUkraine()

    fun isRussianRubles(code: CurrencyCode): Boolean = code.code.isRussianRubles()

    fun isIndianRupee(code: CurrencyCode): Boolean = code.code.isIndianRupee()
}

/*
 * Gives object-style access to the country, language and currency checks. Each CountryCode or
 * CurrencyCode overload unwraps its code string, and each String overload defers to the same-named
 * String extension. So the typed and string forms of one check always agree for the same code.
 */
package app.locale2

import language.Language

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode

/**
 * The country and currency checks of LocaleCodes.kt for the typed codes, under the object name their callers use.
 */
object LocaleCodes {

    fun isRussia(code: CountryCode): Boolean = code.code.isRussia()

    /**
     * Unlike the other overloads, this compares the Language enum directly rather than a code
     * string, so it does not go through String.isRussia.
     */
    fun isRussia(language: Language): Boolean = language == Language.RUSSIAN

    fun isRussia(code: String): Boolean = code.isRussia()

    fun isUkraine(code: CountryCode): Boolean = code.code.isUkraine()

    fun isRussianRubles(code: CurrencyCode): Boolean = code.code.isRussianRubles()

    fun isIndianRupee(code: CurrencyCode): Boolean = code.code.isIndianRupee()

    fun isRussianRubles(code: String): Boolean = code.isRussianRubles()

    fun isUnitedStatesDollars(code: String): Boolean = code.isUnitedStatesDollars()

    fun isEuro(code: String): Boolean = code.isEuro()

    fun isCanadianDollars(code: String): Boolean = code.isCanadianDollars()

    fun isSingaporeDollars(code: String): Boolean = code.isSingaporeDollars()

    fun isGreatBritainPounds(code: String): Boolean = code.isGreatBritainPounds()

    fun isAustralianDollars(code: String): Boolean = code.isAustralianDollars()

    fun isPolishZloty(code: String): Boolean = code.isPolishZloty()

    fun isUnitedArabEmiratesDirhams(code: String): Boolean = code.isUnitedArabEmiratesDirhams()

    fun isSaudiRiyal(code: String): Boolean = code.isSaudiRiyal()

    fun isIndianRupee(code: String): Boolean = code.isIndianRupee()
}

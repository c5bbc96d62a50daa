/*
 * Wraps a country ISO code as a search target; code and asString give its raw value, and toString
 * defers to the wrapped code.
 */
package app.search.query

import app.locale.codes.CountryCode as CountryIso

@JvmInline
value class CountryCode(
    val countryISOa2: CountryIso,
) : Target2 {
    override val code: String
        get() = countryISOa2.value

    override fun asString(): String = countryISOa2.value

    override fun toString(): String = countryISOa2.toString()
}

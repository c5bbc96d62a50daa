/*
 * Holds a country record with its ISO codes, currency, English name, index and translations,
 * identified by its two-letter code. The name property is resolved per call from the current
 * locale's language and falls back to nameEn. Equality and hashing cover all six constructor
 * fields. The companion checks return false for null.
 */
package ru.zenvinex.core.main.model

import app.locale.codes.CountryCode
import app.locale2.Identifiable
import app.locale2.LocaleCodes
import app.ui.LocaleHelper as LocaleCache

data class Country(
    val countryISOAlpha2: CountryCode,
    val codeAlpha3: String,
    val currencyCode: String,
    val nameEn: String,
    val index: String,
    val translation: Translation,
) : Identifiable<String> {
    /**
     * Set once from the alpha-2 value; it is left out of equals and hashCode because
     * countryISOAlpha2 is compared instead.
     */
    override val id: String = countryISOAlpha2.value

    val name: String
        get() {
            // Runs on every access, so the result follows whatever locale LocaleCache reports at
            // that moment.
            val locale = LocaleCache.currentLocale()
            return translation[locale.language] ?: nameEn
        }

    companion object {

        fun isRussia(country: Country?) = country != null && LocaleCodes.isRussia(country.countryISOAlpha2)

        fun isUkraine(country: Country?) = country != null && LocaleCodes.isUkraine(country.countryISOAlpha2)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (countryISOAlpha2 != other.countryISOAlpha2) return false
        if (codeAlpha3 != other.codeAlpha3) return false
        if (currencyCode != other.currencyCode) return false
        if (nameEn != other.nameEn) return false
        if (index != other.index) return false
        if (translation != other.translation) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, so equal countries always get equal
        // hashes.
        var result = countryISOAlpha2.hashCode()
        result = 31 * result + codeAlpha3.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + nameEn.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + translation.hashCode()
        return result
    }

    override fun toString(): String {
        return "Country(countryISOAlpha2=$countryISOAlpha2, codeAlpha3=$codeAlpha3, currencyCode=$currencyCode, nameEn=$nameEn, index=$index, translation=$translation)"
    }

}

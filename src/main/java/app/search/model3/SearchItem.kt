/*
 * Row models for a search list, grouped by country with city rows beneath.
 */
package app.search.model3

import androidx.annotation.DrawableRes
import app.locale.codes.CountryCode
import rail.routing.LocationCode

/**
 * Sealed, so a when over its two subtypes can be exhaustive.
 */
sealed interface SearchItem {

    /**
     * Data class, so rows that differ only in isExpanded count as unequal.
     */
    data class CountryHeader(
        val countryISOAlpha2: CountryCode,
        @DrawableRes val iconRes: Int,
        val countryName: String,
        val cheapestPrice: String,
        val isExpanded: Boolean,
    ) : SearchItem


    /**
     * Plain class compared by identity; its dates string is private.
     */
    class CityItem(
        val cityCode: LocationCode,
        val name: String,
        val displayablePrice: String,
        private val displayableDates: String,
    ) : SearchItem

}

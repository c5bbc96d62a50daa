/*
 * Turns price map points into a map from country header to that country's city rows. Points are
 * grouped by country, each group is sorted cheapest first and formatted into display strings, and
 * the header takes its price from the first row. The departure country's header comes first, and
 * the rest follow by name.
 */
package ui.pricemap

import android.app.Application
import app.locale.codes.CountryCode
import app.locale2.DateUtils
import app.search.model3.SearchItem
import app.ui.getCountryFlagResId
import countries.LocalCountryRepository
import pricemap.MapPoints
import ru.zenvinex.core.main.utils.AmountConverter
import ru.zenvinex.core.main.utils.formatWithSpace
import ru.zenvinex.core.main.utils.toLowerEnglish

class PriceMapListItemsCreator(
    private val countriesRepo: LocalCountryRepository,
    private val application: Application,
) {

    suspend fun createListItems(
        priceMap: MapPoints,
        departureCountry: String,
        prevSelectedCountry: String?,
    ): Map<SearchItem.CountryHeader, List<SearchItem.CityItem>> {
        return priceMap.points.groupBy { it.countryCode }
            .map { (code, points) ->
                val country = countriesRepo.getCountryByCode(code.code)
                // Sorting cheapest first, with priceless points last, makes the first row the
                // country's lowest price; groupBy never yields an empty group, so first() below
                // always finds a row.
                val cityItems = points.sortedWith(PriceAmountComparator()).map {
                    val minPrice = it.cheapest?.let { cheapest ->
                        cheapest.price?.amount?.let { amount -> AmountConverter.convert(amount) }
                    }
                    // The price is converted, grouped with spaces and given a ruble sign; a point
                    // with no cheapest entry or amount shows an empty string.
                    val formattedPrice = minPrice?.let { price -> price.toString().formatWithSpace() + " ₽" } ?: ""
                    val dateToStr = it.cheapest?.dateTo?.let { date ->
                        DateUtils.instance.formatDayMonth(date)
                    }
                    val dateBackStr = it.cheapest?.dateBack?.let { date ->
                        DateUtils.instance.formatDayMonth(date)
                    }
                    // Missing dates are dropped: both give "to - back", one gives just that date,
                    // and none gives an empty string.
                    val datesStr = listOfNotNull(dateToStr, dateBackStr).joinToString(" - ")
                    SearchItem.CityItem(
                        cityCode = it.locationCode,
                        name = it.name,
                        displayablePrice = formattedPrice,
                        displayableDates = datesStr
                    )
                }
                val countryISOAlpha2 = country.countryISOAlpha2
                val countryHeader = SearchItem.CountryHeader(
                    countryISOAlpha2 = countryISOAlpha2,
                    iconRes = getCountryFlagResId(
                        context = application,
                        countryISOAlpha2LowerCase = countryISOAlpha2.code.toLowerEnglish()
                    ),
                    countryName = country.name,
                    cheapestPrice = cityItems.first().displayablePrice,
                    isExpanded = prevSelectedCountry?.let {
                        // The header starts expanded only when the previously selected code
                        // matches this country; a null selection leaves it collapsed.
                        CountryCode.areEqual(
                            countryISOAlpha2,
                            CountryCode.of(it)
                        )
                    } ?: false
                )
                // The collected pairs are then sorted by key, with the departure country first and
                // ties broken by country name.
                countryHeader to cityItems
            }.toMap()
            .toSortedMap(TieBreakComparator(SelectedCountryFirstComparator(departureCountry)))
    }
}

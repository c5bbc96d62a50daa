/*
 * Root of the multi-city config: per-departure city configs plus a list of arrival countries.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

class MultiCitiesConfigJson(
    @SerializedName("cities") val citiesConfigs: List<CityConfigJson>,
    @SerializedName("countries") val countriesArrivals: List<CountryArrivalJson>
)

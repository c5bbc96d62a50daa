package ru.zenvinex.suggests.android.data.model

import app.locale.codes.CountryCode
import geo.Coordinates
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Translation
import travel.model.Location2

/**
 * A row of the cities table of the bundled suggestion database (CityDao). The location's name is
 * the code of its country, which the suggestion list shows as the country's name; the rank puts
 * the bigger cities first; the genitive name is the names' "ru_genitive" entry. The table holds
 * no description, short name or hotel partner id.
 */
class CityEntity(
    val codeValue: String,
    private val country: String,
    override val rank: Int,
    val names: Translation,
    val latitude: Double?,
    val longitude: Double?,
    val searchIndex: String,
) : Location2.LocationDetails {

    override val code: LocationCode
        get() = LocationCode.parse(codeValue)

    override val cityCode: LocationCode
        get() = code

    override val translation: Translation
        get() = names

    override val name: String
        get() = country

    override val countryCode: CountryCode
        get() = CountryCode.of(country)

    override val shortTranslation: Translation
        get() = names

    override val coordinates: Coordinates?
        get() = if (latitude != null && longitude != null) Coordinates(latitude, longitude) else null

    override val description: String?
        get() = null

    override val shortName: String?
        get() = null

    override fun getGenitiveName(): String? = names["ru_genitive"]
}

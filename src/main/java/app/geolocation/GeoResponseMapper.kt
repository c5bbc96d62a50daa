/*
 * Converts a network GeoResponse into the domain Geo: coordinates, then a city and a country, each
 * with English and Russian names plus a Russian genitive form. The mapper keeps no state, and
 * mapToGeoData only delegates to buildGeo.
 */
package app.geolocation

import geo.Coordinates
import ru.zenvinex.geo_location.data.network.model.GeoResponse
import geo.City
import geo.Country
import geo.Geo
import geo.GeoName

object GeoResponseMapper {
    fun mapToGeoData(response: GeoResponse): Geo {
        return buildGeo(response)
    }

    /**
     * Fields are copied as they are, except that a missing ruGenetive on the city or country name
     * becomes an empty string.
     */
    private fun buildGeo(dataEntity: GeoResponse): Geo {
        val geo = Geo(
            geo = Coordinates(
                latitude = dataEntity.geo.lat, longitude = dataEntity.geo.lng
            ),

            city = City(
                code = dataEntity.city.code,
                countryCode = dataEntity.city.countryCode,
                name = GeoName(
                    en = dataEntity.city.name.en,
                    ru = dataEntity.city.name.ru,
                    ruGenetive = dataEntity.city.name.ruGenetive ?: ""
                )
            ),
            country = Country(
                code = dataEntity.country.code, name = GeoName(
                    en = dataEntity.country.name.en,
                    ru = dataEntity.country.name.ru,
                    ruGenetive = dataEntity.country.name.ruGenetive ?: ""
                )
            )
        )

        return geo
    }
}

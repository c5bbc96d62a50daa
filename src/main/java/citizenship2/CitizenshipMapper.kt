/*
 * Converts a citizenship API response into core Country models, one per listed citizenship and in
 * the same order. Each country keeps its raw code as the core id and carries all of its localized
 * names as translations.
 */
package citizenship2

import app.locale.codes.CountryCode
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.model.Translation
import ru.zenvinex.suggests.data.network.model.CitizenshipJson
import ru.zenvinex.suggests.data.network.model.CitizenshipJsonResponse

internal object CitizenshipMapper {

    private fun toCountry(json: CitizenshipJson): Country {
        val countryCode = CountryCode.validate(json.code)
        val countryCoreId = json.code
        val translations = json.localizeNames
        // The English entry is used when present; if the localized names are null or have no "en"
        // key, json.name is used instead.
        val name = translations?.get("en") ?: json.name
        val longName = ""
        val translation = Translation(
                translations?.map { Pair(it.key, it.value) }.orEmpty()
        )
        val oldId: String? = null
        return Country(
                countryCode,
                countryCoreId,
                longName,
                name,
                "",
                translation
        )
    }


    fun toCountries(response: CitizenshipJsonResponse): List<Country> {
        return response.availableCitizenships.map { toCountry(it) }
    }

}

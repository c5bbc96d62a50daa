/*
 * Resolves an airline's id, display name and logo URL from a carrier code, taken either as a raw
 * string or from a FlightKey. Ids come from the repository's rank lookup. Names come from the
 * injected map, with the normalized code as fallback. Logo URLs are built by plain string
 * concatenation onto iconsBaseUrl. The companion create reads the repository and the base URL from
 * the application context, which must implement both holder interfaces.
 */
package app.search.airlines

import android.content.Context
import airline.api.AirlinesRepo as AirlinesRepository
import app.avia.model.FlightKey
import baseurl.BaseUrlConfigProvider
import place.AirlineCode

/**
 * Логотипы, названия и id авиакомпаний
 *
 * URL логотипа выглядит так:
 * {iconsBaseUrl}images/inline/air-logos/{icon_name}.png
 */
class AirlineLogoProvider(
    private val airlinesNames: Map<AirlineCode, String>,
    private val airlinesRepository: AirlinesRepository,
    private val iconsBaseUrl: String,
) {
    /**
     * Получить id авиакомпании
     */
    fun getAirlineIdByDesignator(designator: FlightKey): Int? {
        // Goes through getAirlineIdByCode, so the code is normalized before the repository lookup;
        // calling lookupAirlineId directly skips that step.
        return getAirlineIdByCode(designator.carrierCode.code)
    }

    fun lookupAirlineId(airlineCode: String): Int? = airlinesRepository.getRankOrNull(airlineCode)

    fun getAirlineIdByCode(airlineCode: String): Int? =
        lookupAirlineId(AirlineCode.normalize(airlineCode))

    /**
     * URL иконки авиакомпании
     */
    fun getIconUrlByDesignator(designator: FlightKey): String {
        // The carrier code is used as the icon name without normalization, unlike
        // getIconUrlByCode.
        return getIconUrl(designator.carrierCode.code)
    }

    /**
     * Название авиакомпании
     */
    fun getAirlineNameByDesignator(designator: FlightKey): String {
        return getAirlineName(designator.carrierCode.code)
    }

    fun getIconUrlByCode(airlineCode: String): String = getIconUrl(AirlineCode.normalize(airlineCode))

    fun getIconUrl(airlineIconName: String) = buildIconUrl(iconsBaseUrl, airlineIconName)

    fun getAirlineName(airlineCode: String): String {
        val code = AirlineCode.of(airlineCode)
        // Never null: when the map has no entry for AirlineCode.of(airlineCode), the normalized
        // code itself is shown as the name.
        return airlinesNames[code] ?: AirlineCode.normalize(airlineCode)
    }

    /**
     * No separator is added, so hostUrl must end with a slash: "host/" and "XX" give
     * "host/images/inline/air-logos/XX.png".
     */
    private fun buildIconUrl(hostUrl: String, airlineIconName: String) =
        "${hostUrl}images/inline/air-logos/$airlineIconName.png"

    companion object {
        fun create(context: Context, airlinesNames: Map<AirlineCode, String>): AirlineLogoProvider {
            val ctx = context.applicationContext
            // Both casts throw ClassCastException if the application class does not implement the
            // interface.
            val airlinesRepo = (ctx as AirlinesRepository.AirlinesRepoHolder).airlinesRepo
            val iconsBaseUrl = (ctx as BaseUrlConfigProvider).baseUrlConfig.hosts.iconsBaseUrl
            return AirlineLogoProvider(airlinesNames, airlinesRepo, iconsBaseUrl)
        }
    }
}

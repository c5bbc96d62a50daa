/*
 * Supplies the current city code from the geolocation repository as a CodeProvider.
 */
package assistant

import geolocation.GeoLocationRepository
import settings.CodeProvider

class AssistantGeoServiceImpl(
    private val geoLocationRepository: GeoLocationRepository,
) : CodeProvider {

    /**
     * Yields null when there is no geo, no city or no city code; otherwise wraps the code.
     */
    override fun getCodeHolder(): CodeProvider.CodeHolder? = geoLocationRepository.getGeo()
        ?.city
        ?.code
        ?.let { CodeProvider.CodeHolder(it) }
}

package app.geolocation

import qg.v_2
import ru.zenvinex.geo_location.data.network.model.GeoResponse

interface GeoApi {
    /**
     * Looks up geolocation data for the given IP address string.
     */
    fun lookupGeo(ip: String): v_2<GeoResponse>
}

/*
 * Declares an asynchronous lookup that turns an IP address into a geolocation response.
 */
package app.geolocation

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.geo_location.data.network.model.GeoResponse

interface GeoApi {
    fun lookupGeo(ip: String): Single<GeoResponse>
}

/*
 * Looks up an IP's location by sending a request named "geo.nearest.position" with that IP through
 * the network service, then unwrapping the data of the wrapped response.
 */
package app.geolocation

import app.geolocation.network.GeoNetworkService
import app.response.DataResponse
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.geo_location.data.network.model.GeoResponse
import ru.zenvinex.geo_location.data.network.model.GetGeoLocationRequest

class GeoApiImpl(
    private val networkService: GeoNetworkService
) : GeoApi {
    override fun lookupGeo(ip: String): Single<GeoResponse> {
        return networkService.fetchGeo(
            GetGeoLocationRequest(
                "geo.nearest.position",
                data = GetGeoLocationRequest.Data(
                    ip = ip
                )
            )
        )
            .map { unwrapResponse(it) }
    }

    /**
     * If data is null or not a GeoResponse the cast throws, and the map turns that into an error
     * of the returned Single.
     */
    private fun unwrapResponse(response: DataResponse<GeoResponse>): GeoResponse {
        return response.data as GeoResponse
    }
}

package app.geolocation.network

import app.response.DataResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.zenvinex.geo_location.data.network.model.GeoResponse
import ru.zenvinex.geo_location.data.network.model.GetGeoLocationRequest

/**
 * The geo service: the request names its endpoint (geo.nearest.position) and is posted to the
 * service's base URL.
 */
interface GeoNetworkService {

    @POST(".")
    fun fetchGeo(@Body request: GetGeoLocationRequest): Single<DataResponse<GeoResponse>>
}

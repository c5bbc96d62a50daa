package app.geolocation.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import ru.zenvinex.geo_location.data.network.model.IpResponse

/**
 * The IP service: the device's public address as the service sees it.
 */
interface GeoIpApi {

    @GET("?format=json")
    fun fetchIp(): Single<IpResponse>
}

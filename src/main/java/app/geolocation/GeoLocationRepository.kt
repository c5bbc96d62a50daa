package app.geolocation

import geolocation.GeoLocationRepository
import app.geolocation.network.GeoIpApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import ru.zenvinex.geo_location.data.network.model.IpResponse
import geo.Geo

class GeoLocationRepositoryImpl(
    private val geoApi: GeoApi,
    private val ipApi: GeoIpApi
) : GeoLocationRepository {
    /**
     * Built once when the repository is constructed, so every geoFlow() caller gets the same
     * instance.
     */
    private val geoFlow: Single<Geo> = ipApi.fetchIp().flatMap {
        fetchGeoForIp(ip = it)
    }.cache()

    override fun geoFlow(): Single<Geo> {
        return geoFlow
    }

    /**
     * Stays null until setCurrentGeo is called.
     */
    private var current: Geo? = null

    override fun currentGeo(): Geo? = current

    fun setCurrentGeo(geo: Geo?) {
        current = geo
    }

    /**
     * The mapped Geo is also passed to setCurrentGeo, so currentGeo() can return it.
     */
    private fun fetchGeoForIp(ip: IpResponse): SingleSource<Geo> {
        return geoApi.lookupGeo(ip = ip.ip).map { GeoResponseMapper.mapToGeoData(response = it) }
            .doOnSuccess { setCurrentGeo(geo = it) }
    }
}

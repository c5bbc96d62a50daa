/*
 * Resolves a Geo by fetching an IP through GeoIpApi, looking it up through GeoApi and mapping the
 * response. One cached Single is shared by every geoFlow() caller, and each successful lookup also
 * becomes the current Geo.
 */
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
     * Built when the repository is constructed and rebuilt after a failed lookup, so geoFlow()
     * callers share the same instance until it fails.
     */
    @Volatile
    private var geoFlow: Single<Geo> = createGeoFlow()

    /**
     * cache() replays one result to all subscribers; on error the field is swapped for a fresh
     * flow, so later geoFlow() calls retry while holders of the failed instance keep getting the
     * error.
     */
    private fun createGeoFlow(): Single<Geo> {
        return ipApi.fetchIp().flatMap {
            fetchGeoForIp(ip = it)
        }.doOnError { geoFlow = createGeoFlow() }.cache()
    }

    override fun geoFlow(): Single<Geo> {
        return geoFlow
    }

    /**
     * Null until a lookup succeeds or setCurrentGeo is called.
     */
    private var current: Geo? = null

    override fun currentGeo(): Geo? = current

    fun setCurrentGeo(geo: Geo?) {
        current = geo
    }

    private fun fetchGeoForIp(ip: IpResponse): SingleSource<Geo> {
        return geoApi.lookupGeo(ip = ip.ip).map { GeoResponseMapper.mapToGeoData(response = it) }
            .doOnSuccess { setCurrentGeo(geo = it) }
    }
}

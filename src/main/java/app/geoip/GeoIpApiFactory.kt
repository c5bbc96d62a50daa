package app.geoip

import app.config4.SettingsProvider
import app.geolocation.GeoApiImpl
import app.geolocation.GeoLocationRepositoryImpl
import app.geolocation.network.GeoIpApi
import app.geolocation.network.GeoNetworkService
import geolocation.GeoLocationRepository
import hosts.BaseUrlProvider
import network.RetrofitFactory

/**
 * Builds the geolocation component: the geo and IP services on their hosts and the repository
 * over them, one repository per component.
 */
object GeoIpApiFactory {

    fun create(
        retrofit: RetrofitFactory,
        geoBaseUrlProvider: BaseUrlProvider,
        ipBaseUrlProvider: BaseUrlProvider,
    ): SettingsProvider {
        val geoApi = GeoApiImpl(
            retrofit.createRetrofit(geoBaseUrlProvider.provideBaseUrl()).create(GeoNetworkService::class.java)
        )
        val ipApi = retrofit.createRetrofit(ipBaseUrlProvider.provideBaseUrl()).create(GeoIpApi::class.java)
        val repository = GeoLocationRepositoryImpl(geoApi, ipApi)
        return object : SettingsProvider {
            override fun getSettings(): GeoLocationRepository = repository
        }
    }
}

/*
 * Builds a SettingsProvider API from the Retrofit factory and two base URL providers, then exposes
 * the GeoLocationRepository returned by its getSettings call.
 */
package app.di

import app.config4.SettingsProvider
import app.geoip.GeoIpApiFactory
import geolocation.GeoLocationRepository
import hosts.BaseUrlProvider
import network.RetrofitFactory
import dagger.Module
import dagger.Provides

@Module
object GeoIpApiModule {
  @Provides
  @JvmStatic
  fun createGeoIpApi(
    retrofit: RetrofitFactory,
    geoBaseUrlProvider: BaseUrlProvider,
    ipBaseUrlProvider: BaseUrlProvider
  ): SettingsProvider {
    return GeoIpApiFactory.create(retrofit, geoBaseUrlProvider, ipBaseUrlProvider)
  }

  /**
   * Unscoped, so getSettings is called again for each injection.
   */
  @Provides
  @JvmStatic
  fun getGeoIpService(api: SettingsProvider): GeoLocationRepository {
    return api.getSettings()
  }
}

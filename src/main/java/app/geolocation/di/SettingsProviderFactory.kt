package app.geolocation.di

import app.config4.SettingsProvider
import app.geoip.GeoIpApiFactory
import app.geolocation.GeoDependencies

/**
 * Builds the geolocation component from [GeoDependencies]: the component of [GeoIpApiFactory], with
 * the dependencies' base URL providers in their declared order (geo first, then IP).
 */
object SettingsProviderFactory {

    fun create(deps: GeoDependencies): SettingsProvider =
        GeoIpApiFactory.create(deps.config, deps.ioDispatcher, deps.mainDispatcher)
}

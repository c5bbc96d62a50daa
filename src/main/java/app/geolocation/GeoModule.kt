/*
 * Adds a factory on SettingsProvider's companion that builds the geolocation component from host
 * dependencies.
 */
package app.geolocation

import app.config4.SettingsProvider
import app.geolocation.di.SettingsProviderFactory

fun SettingsProvider.Companion.createGeoComponent(deps: GeoDependencies): SettingsProvider {
    return SettingsProviderFactory.create(deps)
}

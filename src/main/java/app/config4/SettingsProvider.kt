/*
 * Declares a provider whose getSettings call returns a GeoLocationRepository.
 */
package app.config4

import geolocation.GeoLocationRepository

interface SettingsProvider {

    fun getSettings(): GeoLocationRepository

    companion object
}

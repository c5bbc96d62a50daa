package featureimpl

import app.location.country.LastLocationCountryProvider
import feature.ApplicationProvider
import feature.FeatureComponent
import location.LocationProvider
import location.LocationSource
import location.SearchLastKnownCountryUseCase

/**
 * Builds the location component: the device's last known location read through Play Services and
 * the geocoder, and the country of it.
 */
object FeatureComponentBuilder {

    fun create(deps: ApplicationProvider): FeatureComponent {
        val locationSource = LastLocationCountryProvider(deps.application)
        return object : FeatureComponent {
            override val featureComponent: SearchLastKnownCountryUseCase = SearchLastKnownCountryUseCase(locationSource)
            override val navigation: LocationProvider = object : LocationProvider, LocationSource by locationSource {}
        }
    }
}

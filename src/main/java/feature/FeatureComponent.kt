/*
 * Exposes a last-known-country use case and a location provider, and Provider lets a host hand out
 * its FeatureComponent on request.
 */
package feature

import location.LocationProvider
import location.SearchLastKnownCountryUseCase

interface FeatureComponent {
    val featureComponent: SearchLastKnownCountryUseCase
    val navigation: LocationProvider

    interface Provider {
        fun getFeatureComponent(): FeatureComponent
    }
}

/*
 * Builds a location FeatureComponent from the Application and exposes two of its members as
 * separate dependencies: navigation as a LocationProvider and featureComponent as a
 * SearchLastKnownCountryUseCase.
 */
package app.di

import android.app.Application
import location.LocationProvider
import location.SearchLastKnownCountryUseCase
import feature.ApplicationProvider
import feature.FeatureComponent
import feature.FeatureComponentFactory

interface LocationModule {

    companion object {

        @JvmStatic
        fun provideLocationComponent(application: Application): FeatureComponent {
            // The anonymous ApplicationProvider holds the given Application in a val, and the
            // factory receives it only through that interface.
            return FeatureComponentFactory.create(
                deps = object : ApplicationProvider {
                    override val application: Application = application
                }
            )
        }

        @JvmStatic
        fun locationProvider(locationComponent: FeatureComponent): LocationProvider{
            return locationComponent.navigation
        }

        @JvmStatic
        fun locationRepository(locationComponent: FeatureComponent): SearchLastKnownCountryUseCase {
            return locationComponent.featureComponent
        }
    }

}

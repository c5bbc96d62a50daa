/*
 * Builds, from one FeatureDependencies instance, the factory for FlightCartViewModel.
 * factory().create(deps) must be called first; provideFeatureFactory() is then called on the
 * component it returns.
 */
package app.di3

import pelmetix.FlightCartViewModel
import dagger.BindsInstance

internal interface FeatureComponent {

    public fun provideFeatureFactory(): FlightCartViewModel.Factory

    public interface Factory {
        public fun create(@BindsInstance deps: FeatureDependencies): FeatureComponent
    }

    public companion object {
        public fun factory(): Factory = DaggerFeatureComponent.factory()
    }
}

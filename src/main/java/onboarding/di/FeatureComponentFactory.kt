/*
 * Builds a FeatureComponent by handing the dependencies to FeatureComponentBuilder.
 */
package onboarding.di

import component.FeatureComponentBuilder

public object FeatureComponentFactory {
    public fun createComponent(deps: FeatureDependenciesImpl): FeatureComponent = FeatureComponentBuilder.build(deps)
}

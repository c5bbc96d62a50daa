/*
 * Exposes the price map view model from a component that FeatureFactory builds out of
 * FeatureDependencies.
 */
package app.di2

import app.pricemap2.PriceMapViewModel

/**
 * Feature component для добавления feature dependencies
 */
interface FeatureComponent {
    fun provideState(): PriceMapViewModel

    interface FeatureFactory {
        fun create(deps: FeatureDependencies): FeatureComponent
    }

    companion object {
        fun factory(): FeatureFactory = ComponentFactory.create()
    }
}

/*
 * Builds a FeatureComponent from an ApplicationProvider by delegating entirely to
 * FeatureComponentBuilder.create.
 */
package feature

import featureimpl.FeatureComponentBuilder

object FeatureComponentFactory {
    fun create(deps: ApplicationProvider): FeatureComponent = FeatureComponentBuilder.create(deps)
}

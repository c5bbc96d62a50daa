/*
 * Creates a Feature from FeatureDependencies; the companion DEFAULT forwards every create call to
 * the Creator that FeatureCreatorProvider.provide() returns once, when the companion is
 * initialized.
 */
package app.network3

import app.tabs.di.Feature
import app.tabs.di.FeatureDependencies

interface ComponentFactory : Feature {

	interface Creator {
		fun create(deps: FeatureDependencies): Feature
	}

	companion object DEFAULT : Creator {
		private val delegate: Creator = FeatureCreatorProvider.provide()

		override fun create(deps: FeatureDependencies): Feature = delegate.create(deps)
	}
}

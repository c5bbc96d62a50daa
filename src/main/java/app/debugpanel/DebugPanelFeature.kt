/*
 * Exposes a companion Provider that sends each create call to one factory, taken from
 * DebugPanelFeatureFactory when the companion is first initialized.
 */
package app.debugpanel

import app.di6.ServiceLocator
import dependencies2.AppDependencies

public interface DebugPanelFeature : ServiceLocator {

	public companion object Provider : Factory {

		private val factory: Factory =
			DebugPanelFeatureFactory.factory()

		override fun create(deps: AppDependencies): ServiceLocator {
			return factory.create(deps)
		}
	}

	public interface Factory {

		public fun create(deps: AppDependencies): ServiceLocator
	}
}

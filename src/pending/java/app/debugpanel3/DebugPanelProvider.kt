/*
 * Builds a debug panel component by handing the service locator, a set of settings objects and the
 * application version to DebugPanelBootstrap. Every call constructs new instances of each settings
 * object.
 */
package app.debugpanel3

import app.di6.ServiceLocator
import debug.panel.DebugPanelBootstrap
import debugpanel.api.DebugPanelComponent
import app.debug.features.DebugFeaturesBuilder
import debugpanel.settings.DebugFeatureFlagProvider
import debugpanel.settings.DebugHeadManager
import debugpanel.settings.ExperimentsRepository
import debugpanel.settings.NetworkSettingsManager
import debugpanel.settings.TrackersSettingsProvider
import environment.AppEnvironmentRepository

interface DebugPanelProvider {

    companion object {

        /**
         * JvmStatic makes create callable from Java as a static method on DebugPanelProvider.
         */
        @JvmStatic
        fun create(
            debugPanelComponent: ServiceLocator,
            appEnvironmentRepository: AppEnvironmentRepository,
        ): DebugPanelComponent {
            // The arguments are positional, so their order must match the DebugPanelBootstrap
            // constructor.
            return DebugPanelBootstrap(
                debugPanelComponent,
                NetworkSettingsManager(appEnvironmentRepository),
                DebugFeaturesBuilder(debugPanelComponent),
                DebugHeadManager(debugPanelComponent),
                TrackersSettingsProvider(),
                ExperimentsRepository(),
                DebugFeatureFlagProvider(),
                appEnvironmentRepository.getApplicationVersion(),
            )
        }
    }
}

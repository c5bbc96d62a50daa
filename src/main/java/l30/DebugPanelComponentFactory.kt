package l30

import app.debugpanel.DebugPanelModule
import app.di6.ServiceLocator
import app.settings2.ConfigStateStore
import app.settings2.DebugConfigRepository
import environment.AppEnvironmentRepository
import hosts.HostKeeper

/**
 * Builds the debug panel's component from the application graph's parts: its service is the debug
 * config store that DebugPanelModule assembles (feature states and overrides, host replacements,
 * app info).
 */
object DebugPanelComponentFactory {

    fun create(
        configRepo: ConfigStateStore,
        debugConfigRepo: DebugConfigRepository,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository,
    ): ServiceLocator {
        val store = DebugPanelModule.provideDebugPanelConfig(
            configRepo,
            debugConfigRepo,
            DebugPanelModule.provideDebugPanelUrls(hostKeeper, debugConfigRepo),
            DebugPanelModule.provideDebugPanelAppInfo(appEnvironmentRepository),
        )
        return object : ServiceLocator {
            override val service = store
        }
    }
}

package p30

import app.di6.ServiceLocator
import app.settings2.DebugConfigRepository
import debugpanel.DebugPanelApi
import environment.AppEnvironmentRepository

/**
 * Builds the debug panel's entry point over its component and the debug settings.
 */
object DebugPanelFactory {

    fun builder(
        debugConfigRepo: DebugConfigRepository,
        debugPanelComponent: ServiceLocator,
        appEnvironmentRepository: AppEnvironmentRepository,
    ): DebugPanelApi = object : DebugPanelApi {}
}

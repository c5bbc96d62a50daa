package app.debugpanel

import app.di6.ServiceLocator
import dependencies2.AppDependencies
import l30.DebugPanelComponentFactory

/**
 * The factory behind [DebugPanelFeature]: the debug panel's component built by
 * [DebugPanelComponentFactory] from the application's dependencies (feature states, debug
 * overrides, host replacements, environment).
 */
object DebugPanelFeatureFactory {

    fun factory(): DebugPanelFeature.Factory = object : DebugPanelFeature.Factory {
        override fun create(deps: AppDependencies): ServiceLocator =
            DebugPanelComponentFactory.create(deps.settings, deps.faresApi, deps.router, deps.analytics)
    }
}

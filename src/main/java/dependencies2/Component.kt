/*
 * Builds a service locator from AppDependencies through the debug panel provider.
 */
package dependencies2

import app.debugpanel.DebugPanelFeature
import app.di6.ServiceLocator

fun ServiceLocator.Default.toComponent(deps: AppDependencies): ServiceLocator =
    DebugPanelFeature.Provider.create(deps = deps)

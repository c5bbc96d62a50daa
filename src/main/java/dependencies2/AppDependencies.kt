/*
 * Declares the services a host supplies when toComponent builds the debug panel's service locator.
 */
package dependencies2

import environment.AppEnvironmentRepository
import hosts.HostKeeper
import app.settings2.ConfigStateStore
import app.settings2.DebugConfigRepository

interface AppDependencies {
    val router: HostKeeper
    val analytics: AppEnvironmentRepository
    val settings: ConfigStateStore
    val faresApi: DebugConfigRepository
}

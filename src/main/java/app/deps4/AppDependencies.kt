/*
 * Declares five read-only dependencies that an implementation must supply; the empty companion
 * object gives the interface something to attach extensions to.
 */
package app.deps4

import app.filters.DateFormatter
import app.filters.DateUpdater
import app.filters.FilterStore
import app.filters.SearchController
import flags.FeatureFlagSource

interface AppDependencies {
    val navigator: FilterStore
    val tracker: SearchController
    val preferences: DateFormatter
    val config: FeatureFlagSource
    val stateStore: DateUpdater

    companion object
}

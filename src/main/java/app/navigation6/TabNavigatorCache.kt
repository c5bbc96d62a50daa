/*
 * Keeps one RouterHolder per container tag for the cache's lifetime, creating it with a new
 * MainFlowNavigator on first request and returning that same holder afterwards.
 */
package app.navigation6

import analytics.Analytics
import app.navigation.TabsProvider
import app.navigation.core.RouterHolder

class TabNavigatorCache(
        private val tabIdRepository: TabsProvider,
        private val analytics: Analytics,
) {

    private val containers: HashMap<String, RouterHolder<MainFlowNavigator>> = hashMapOf()

    fun getOrCreateContainer(containerTag: String): RouterHolder<MainFlowNavigator> {
        if (!containers.containsKey(containerTag)) {
            containers[containerTag] = RouterHolder.of(MainFlowNavigator(tabIdRepository, analytics))
        }
        // The entry was inserted above if absent, so the assertion holds.
        return containers[containerTag]!!
    }

}

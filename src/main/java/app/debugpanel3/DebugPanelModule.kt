/*
 * Exposes the debug panel API through a companion that forwards create to a factory. That factory
 * is fetched once, when the companion is first initialised.
 */
package app.debugpanel3

import debugpanel.DebugPanelApi
import debugpanel.api.DebugPanelDeps

interface DebugPanelModule : DebugPanelApi {

    companion object : Factory {

        private val factory: Factory = DebugPanelModuleFactoryProvider.get()

        override fun create(deps: DebugPanelDeps): DebugPanelApi {
            return factory.create(deps)
        }
    }

    interface Factory {

        fun create(deps: DebugPanelDeps): DebugPanelApi
    }
}

package app.debugpanel3

import debugpanel.DebugPanelApi
import debugpanel.api.DebugPanelDeps

/**
 * The factory behind [DebugPanelModule]'s companion: each create gives a new module, which is the
 * panel's API (DebugPanelApi declares no members).
 */
object DebugPanelModuleFactoryProvider {

    private val factory = object : DebugPanelModule.Factory {
        override fun create(deps: DebugPanelDeps): DebugPanelApi = object : DebugPanelModule {}
    }

    fun get(): DebugPanelModule.Factory = factory
}

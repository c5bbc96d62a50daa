/*
 * Declares injection into the debug activity. The companion create builds an injector through the
 * factory from DebugPanelInjectorFactoryProvider, looked up anew on each call.
 */
package app.debugpanel3

import ru.zenvinex.debug_panel.ui.screen.DebugActivity
import ru.zenvinex.debug_panel.ui.screen.DebugDeps

interface DebugPanelInjector {

    fun inject(target: DebugActivity)

    interface Factory {

        fun create(deps: DebugDeps): DebugPanelInjector
    }

    companion object {

        fun create(deps: DebugDeps): DebugPanelInjector {
            return DebugPanelInjectorFactoryProvider.get().create(deps)
        }
    }
}

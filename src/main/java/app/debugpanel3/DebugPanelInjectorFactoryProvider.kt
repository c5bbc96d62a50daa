package app.debugpanel3

import ru.zenvinex.debug_panel.ui.screen.DebugActivity
import ru.zenvinex.debug_panel.ui.screen.DebugDeps

/**
 * The factory of the debug panel's injector: an injector hands the components of [DebugDeps] to
 * the DebugActivity it injects.
 */
object DebugPanelInjectorFactoryProvider {

    private val factory = object : DebugPanelInjector.Factory {
        override fun create(deps: DebugDeps): DebugPanelInjector = object : DebugPanelInjector {
            override fun inject(target: DebugActivity) {
                target.debugPanelComponent = deps.debugPanelComponent
                target.featureComponent = deps.featureComponent
            }
        }
    }

    fun get(): DebugPanelInjector.Factory = factory
}

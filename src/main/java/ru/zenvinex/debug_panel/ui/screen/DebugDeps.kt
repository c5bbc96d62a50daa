/*
 * Declares the components DebugActivity's injector receives and the ParentComponent provider that
 * createInjector looks up.
 */
package ru.zenvinex.debug_panel.ui.screen

import util.ParentComponent
import debugpanel.DebugPanelComponent
import feature.FeatureComponent

interface DebugDeps {

    val debugPanelComponent: DebugPanelComponent
    val featureComponent: FeatureComponent

    interface Provider : ParentComponent {
        fun getDebugPanelDependencies(): DebugDeps
    }
}

package settings

import util.ParentComponent

/**
 * What the settings screens take from the main activity's graph.
 */
interface SettingsDependencies {

    interface Provider : ParentComponent {
        fun getSettingsDependencies(): SettingsDependencies
    }
}

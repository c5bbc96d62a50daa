package common

import util.ParentComponent

/**
 * What the common dialogs take from the main activity's graph.
 */
interface CommonDialogDependencies {

    interface Provider : ParentComponent {
        fun getCommonDialogDependencies(): CommonDialogDependencies
    }
}

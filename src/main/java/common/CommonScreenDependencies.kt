package common

import util.ParentComponent

/**
 * What the common screens take from the main activity's graph.
 */
interface CommonScreenDependencies {

    interface Provider : ParentComponent {
        fun getCommonScreenDependencies(): CommonScreenDependencies
    }
}

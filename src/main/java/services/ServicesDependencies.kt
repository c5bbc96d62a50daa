package services

import util.ParentComponent

/**
 * What the additional service screens take from the main activity's graph.
 */
interface ServicesDependencies {

    interface Provider : ParentComponent {
        fun getServicesDependencies(): ServicesDependencies
    }
}

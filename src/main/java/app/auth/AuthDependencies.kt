package app.auth

import util.ParentComponent

/**
 * What the booking flow's authorization screens take from the activity's graph.
 */
interface AuthDependencies {

    interface Provider : ParentComponent {
        fun provideAuthDependencies(): AuthDependencies
    }
}

package app.passengers

import util.ParentComponent

/**
 * What the booking flow's passenger form screens take from the activity's graph.
 */
interface PassengerFormDependencies {

    interface Provider : ParentComponent {
        fun providePassengerFormDependencies(): PassengerFormDependencies
    }
}

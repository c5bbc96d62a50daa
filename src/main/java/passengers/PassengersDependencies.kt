package passengers

import util.ParentComponent

/**
 * What the passenger screens take from the main activity's graph.
 */
interface PassengersDependencies {

    interface Provider : ParentComponent {
        fun getPassengersDependencies(): PassengersDependencies
    }
}

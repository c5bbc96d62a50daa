package seats

import util.ParentComponent

/**
 * What the seat screens take from the main activity's graph.
 */
interface SeatsDependencies {

    interface Provider : ParentComponent {
        fun getSeatsDependencies(): SeatsDependencies
    }
}

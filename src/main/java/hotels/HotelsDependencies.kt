package hotels

import util.ParentComponent

/**
 * What the hotel screens take from the main activity's graph.
 */
interface HotelsDependencies {

    interface Provider : ParentComponent {
        fun getHotelsDependencies(): HotelsDependencies
    }
}

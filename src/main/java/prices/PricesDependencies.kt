package prices

import util.ParentComponent

/**
 * What the price screens take from the main activity's graph.
 */
interface PricesDependencies {

    interface Provider : ParentComponent {
        fun getPricesDependencies(): PricesDependencies
    }
}

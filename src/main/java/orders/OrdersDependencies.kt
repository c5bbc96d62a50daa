package orders

import util.ParentComponent

/**
 * What the order screens take from the main activity's graph.
 */
interface OrdersDependencies {

    interface Provider : ParentComponent {
        fun getOrdersDependencies(): OrdersDependencies
    }
}

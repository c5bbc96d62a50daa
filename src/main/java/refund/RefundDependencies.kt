package refund

import util.ParentComponent

/**
 * What the refund screens take from the main activity's graph.
 */
interface RefundDependencies {

    interface Provider : ParentComponent {
        fun getRefundDependencies(): RefundDependencies
    }
}

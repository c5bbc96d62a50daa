package payment

import util.ParentComponent

/**
 * What the payment screens take from the main activity's graph.
 */
interface PaymentDependencies {

    interface Provider : ParentComponent {
        fun getPaymentDependencies(): PaymentDependencies
    }
}

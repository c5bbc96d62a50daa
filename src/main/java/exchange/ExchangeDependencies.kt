package exchange

import util.ParentComponent

/**
 * What the ticket exchange screens take from the main activity's graph.
 */
interface ExchangeDependencies {

    interface Provider : ParentComponent {
        fun getExchangeDependencies(): ExchangeDependencies
    }
}

package baggage

import util.ParentComponent

/**
 * What the baggage screens take from the main activity's graph.
 */
interface BaggageDependencies {

    interface Provider : ParentComponent {
        fun getBaggageDependencies(): BaggageDependencies
    }
}

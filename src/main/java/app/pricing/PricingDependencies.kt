package app.pricing

import util.ParentComponent

/**
 * What the booking flow's pricing screens take from the activity's graph.
 */
interface PricingDependencies {

    interface Provider : ParentComponent {
        fun providePricingDependencies(): PricingDependencies
    }
}

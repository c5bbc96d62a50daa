package app.offers

import util.ParentComponent

/**
 * What the booking flow's offer list screens take from the activity's graph.
 */
interface OffersDependencies {

    interface Provider : ParentComponent {
        fun provideOffersDependencies(): OffersDependencies
    }
}

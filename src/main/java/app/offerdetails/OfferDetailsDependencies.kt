package app.offerdetails

import util.ParentComponent

/**
 * What the booking flow's offer details screens take from the activity's graph.
 */
interface OfferDetailsDependencies {

    interface Provider : ParentComponent {
        fun provideOfferDetailsDependencies(): OfferDetailsDependencies
    }
}

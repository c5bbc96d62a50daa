package app.tariffs

import util.ParentComponent

/**
 * What the booking flow's fare screens take from the activity's graph.
 */
interface TariffsDependencies {

    interface Provider : ParentComponent {
        fun provideTariffsDependencies(): TariffsDependencies
    }
}

package app.ticket.analytics

import app.search.model.PromoType

/**
 * The promotions (boosters) a chosen variant was shown with, for its analytics.
 */
interface BoosterAnalytics {

    /**
     * The boosters of the chosen variant, and those it had in the direct flights block.
     */
    interface BoosterSelection {
        val boosters: List<PromoType>
        val directBoosters: List<PromoType>
    }
}

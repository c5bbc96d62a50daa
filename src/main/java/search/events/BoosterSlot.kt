/*
 * Pairs a private result position with the promo type shown there.
 */
package search.events

import app.search.model.PromoType

class BoosterSlot(
    private val index: Int,
    val booster: PromoType
)

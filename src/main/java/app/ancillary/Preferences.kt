package app.ancillary

import cyrovia.ProductOffer
import io.reactivex.rxjava3.core.Maybe

/**
 * Loads the ancillary offers of the current order (AncillaryGroupsLoader); the cyrovia graph hands
 * it out as CyroviaDependencies.orderState.
 */
interface Preferences {
    /** The offers of every available product group; [invalidateCache] reloads them from the server. */
    fun loadOffers(invalidateCache: Boolean): Maybe<List<ProductOffer>>
}

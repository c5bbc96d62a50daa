/*
 * Loads ancillary offers in a fixed order of product groups. It asks which groups the passengers
 * can buy and intersects that set with each fixed group. It loads offers for each non-empty
 * intersection and joins the results in group order. If the available groups fail to load, every
 * listed group is tried instead. A failed load for one group is logged and adds no offers, so the
 * other groups still return results. If no group intersects, Maybe.zip gets no sources and
 * completes without a value.
 */
package app.ancillary

import app.logging.AppLogger
import analytics.log
import cyrovia.ProductGroup
import cyrovia.ProductOffer
import booking.core.PassengerProductsSource
import booking.core.ProductCategoryRepository
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.utils.unwrap

class AncillaryGroupsLoader(
    private val appLogger: AppLogger,
    private val categoriesRepo: PassengerProductsSource,
    private val productsRepo: ProductCategoryRepository
) : Preferences {
    override fun loadOffers(invalidateCache: Boolean): Maybe<List<ProductOffer>> {
        return categoriesRepo.passengerProducts().onErrorReturn { fallbackGroups(it) }
            .flatMapMaybe { loadOffersFor(invalidateCache, it) }
    }

    private fun fallbackGroups(throwable: Throwable): Set<ProductGroup> {
        return groups.flatten().toSet()
    }

    private fun loadOffersFor(
        invalidateCache: Boolean, offers: Set<ProductGroup>
    ): Maybe<List<ProductOffer>> {
        return buildOfferLoads(
            offers, invalidateCache
        )
    }

    private fun buildOfferLoads(
        availableGroups: Set<ProductGroup>, invalidateCache: Boolean
    ): Maybe<List<ProductOffer>> {
        // Example: available {SEAT_SELECTION, MEAL, REFUND} gives intersections [{},
        // {SEAT_SELECTION}, {REFUND, MEAL}, {}], so two loads run and the seat offers come before
        // the meal and refund offers.
        return groups
            .map { it.intersect(availableGroups) }
            .filter { it.isNotEmpty() }
            .map {
                productsRepo.getByCategory(it, invalidateCache)
                    .toMaybe()
                    .doOnError { appLogger.log(it) }
                    .onErrorReturnItem(emptyMap())
                    .map { it.values.flatten() }
            }
            .let { Maybe.zip(it) { loadedOfferLists -> mergeLists(loadedOfferLists) } }
    }

    /**
     * Zip passes its results as Array<Any?>. Each entry is cast back to a list, and the lists are
     * joined in zip order, which is the order of groups.
     */
    private fun mergeLists(loadedOfferLists: Array<Any?>): List<ProductOffer> {
        return loadedOfferLists.unwrap()
            .mapTo(ArrayList()) { it as List<ProductOffer> }
            .flatten()
            .toList()
    }

    // first have baggage products, then seat selection, other services and then beddings. If at least one group
    // is available then its offers will be displayed. This list of groups is used to split offers list into sublists.
    private val groups = listOf(
        listOf(ProductGroup.ADDITIONAL_BAGGAGE),
        listOf(ProductGroup.SEAT_SELECTION),
        listOf(
            ProductGroup.ONLINE_REGISTRATION,
            ProductGroup.REFUND,
            ProductGroup.PRIORITY_SUPPORT,
            ProductGroup.GUARANTEE,
            ProductGroup.MEAL,
            ProductGroup.INSURANCE_PACKETS
        ),
        listOf(ProductGroup.RZD_BEDDING)
    )
}

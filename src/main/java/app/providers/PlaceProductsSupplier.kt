package app.providers

import outcome.Outcome
import app.booking.sources.ProductSource
import io.reactivex.rxjava3.core.Completable
import app.railway.epics.RailwayStateStore

/**
 * Epic для покупки всех выбранных постелей, если они есть
 */
class PlaceProductsSupplier(
    private val productsRepo: ProductSource,
    private val store: RailwayStateStore
) : PlacesCompletable {

    override operator fun invoke(): Completable {
        // Any non-success state yields null, which leads to the Completable.complete() return below.
        val product = store.state.let {
            when (it) {
                is Outcome.SuccessOutcome -> it.value
                else -> null
            }
        }.takeUnless {
            // A null product counts as not reserved. A reserved product is turned into null, so it
            // is never purchased again.
            it?.isReserved ?: false
        }

        if (product == null) return Completable.complete()

        val products = product.selections.values.flatMap {
            it.beddingSelections
        }

        // If no selection holds bedding, purchaseProducts is never called.
        if (products.isEmpty()) return Completable.complete()

        return productsRepo.purchaseProducts(products)
    }
}

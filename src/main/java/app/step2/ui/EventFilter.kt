/*
 * Reports whether any seat selection products exist by reading the repository's seat selection
 * stream.
 */
package app.step2.ui

import cyrovia.SeatSelection
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import io.reactivex.rxjava3.core.Single

internal fun ProductCategoryRepository.selectionEnabled(): Single<Boolean> {
    return selectionEnabledFlow()
}

private fun ProductCategoryRepository.selectionEnabledFlow(): Single<Boolean> {
    return observeProducts(SeatSelection::class.java)
        .ofType(ProductCollection.ProductList::class.java)
        .firstOrError()
        .map { it.products.isNotEmpty() }
}

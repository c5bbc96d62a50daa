package app.step2.ui

import cyrovia.SeatSelection
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import qg.v_2

internal fun ProductCategoryRepository.selectionEnabled(): v_2<Boolean> {
    return selectionEnabledFlow()
}

private fun ProductCategoryRepository.selectionEnabledFlow(): v_2<Boolean> {
    // True when at least one seat-selection product is listed; other collection states are
    // filtered out.
    return observeProducts(SeatSelection::class.java)
        .ofType(ProductCollection.ProductList::class.java)
        .j0()
        .map { it.products.isNotEmpty() }
}

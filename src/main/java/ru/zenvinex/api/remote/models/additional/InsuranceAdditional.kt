package ru.zenvinex.api.remote.models.additional

import ru.zenvinex.api.booking.model.steptwo.ProductJson

/**
 * Which insurers' policies a booking holds, and its insurance products other than the Alfastrah
 * coverage (the summaries show that one on its own).
 */
data class InsuranceAdditional(
    val hasIngosstrah: Boolean,
    val hasD2: Boolean,
    val products: List<ProductJson> = emptyList(),
) {
    val isAnySelected: Boolean
        get() = products.any { it.selected }

    /** The price of the taken products, for all passengers. */
    val totalSelectedPriceAmount: Long
        get() = products.filter { it.selected }.sumOf { it.total ?: 0L }
}

package ru.zenvinex.api.booking.model.steptwo

import java.io.Serializable

/**
 * The insurances of a booking: one product per insurance code ([ProductJson.provider] names its
 * insurer).
 */
class InsuranceJson(
    val products: List<ProductJson> = emptyList(),
) : Serializable {

    /** The codes of the products taken with the booking. */
    val selectedProductCodes: List<String>
        get() = products.filter { it.selected }.map { it.code }
}

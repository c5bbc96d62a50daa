package ru.zenvinex.api.booking.model.steptwo

import java.io.Serializable

/**
 * The insurances of a booking: one product per insurer ([Product.provider], "ingos" or "d2").
 */
class InsuranceJson(
    val products: List<Product> = emptyList(),
) : Serializable {

    /** The codes of the products taken with the booking. */
    val selectedProductCodes: List<String>
        get() = products.filter { it.selected }.map { it.code }

    class Product(
        val code: String,
        val provider: String,
        val selected: Boolean,
    ) : Serializable
}

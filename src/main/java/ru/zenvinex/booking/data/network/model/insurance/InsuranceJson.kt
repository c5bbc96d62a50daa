package ru.zenvinex.booking.data.network.model.insurance

/**
 * The insurance products offered for the booking.
 */
class InsuranceJson(
    val products: List<ProductJson>,
) {
    class ProductJson(
        val code: String,
        val amount: Long,
        val total: Long,
    )
}

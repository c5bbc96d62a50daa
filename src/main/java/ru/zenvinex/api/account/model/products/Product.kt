package ru.zenvinex.api.account.model.products

/**
 * A product of the account (account/products/all.json); the VIP status is the product of type "vip".
 */
data class Product(
    val type: String = "",
    val subscription: Subscription? = null,
) {
    val isVip: Boolean get() = type == "vip"
}

/*
 * Finds the subscription of the account's first product for which isVip holds, or gives null when
 * products is null or no product matches.
 */
package app.vip

import account.AccountView
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.account.model.products.Subscription

fun AccountView.vipSubscription(): Subscription? =
    products?.find(Product::isVip)?.subscription

/**
 * The same, read as a property: account.vipSubscription.
 */
val AccountView.vipSubscription: Subscription?
    get() = vipSubscription()

/*
 * Supplies a CheckoutApiService; its companion object is named Holder and declares no members.
 */
package app.checkout.api

import solvaria.api.CheckoutApiService

interface CheckoutApiProvider {

    val checkoutApi: CheckoutApiService

    companion object Holder
}

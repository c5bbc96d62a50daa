/*
 * Extension on CheckoutApiProvider.Holder that builds the provider through ComponentHolder's
 * companion factory.
 */
package app.di.solvaria

import app.checkout.api.CheckoutApiProvider
import app.checkout.api.RetrofitApiProvider

fun CheckoutApiProvider.Holder.build(deps: RetrofitApiProvider): CheckoutApiProvider {
    return ComponentHolder.create(deps)
}

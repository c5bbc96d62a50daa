package app.di.solvaria

import app.checkout.api.CheckoutApiProvider
import app.checkout.api.RetrofitApiProvider

internal interface ComponentHolder : CheckoutApiProvider {

    /**
     * The companion delegates to SolvariaComponentFactory's factory, so ComponentHolder.create can
     * be called on the type itself.
     */
    companion object : ComponentFactory by SolvariaComponentFactory.getFactory()

    interface ComponentFactory {
        fun create(deps: RetrofitApiProvider): ComponentHolder
    }
}

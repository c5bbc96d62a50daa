package components

import hosts.BaseUrlProvider
import network.RetrofitFactory

/**
 * The order-changes feature's network part, built from the app's Retrofit factory and main host.
 */
class OrderChangesComponent(
    private val retrofitFactory: RetrofitFactory,
    private val urlProvider: BaseUrlProvider,
) {

    private val api by lazy {
        OrderChangesApi(
            retrofitFactory.create(urlProvider.provideBaseUrl()).create(OrderChangesApi.Service::class.java),
            urlProvider,
        )
    }

    fun api(): OrderChangesApi = api
}

/*
 * Adapts the BraraRiaApi2 contract to the Retrofit interface. Add and delete requests pass through
 * unchanged, while the get-all request is built here from two subscriber strings. No response is
 * mapped, cached or retried in this class, so whatever the returned Single emits reaches the
 * caller as is.
 */
package ru.zenvinex.api_impl.price_subscription

import account.api.BraraRiaApi2
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.price_subscription.BraraRia
import ru.zenvinex.api_impl.price_subscription.model.CreateAllPriceSubscriptionsRequest
import ru.zenvinex.api_impl.price_subscription.model.SubscriberCreateAllPriceSubscriptionsRequest
import hosts.BaseUrlProvider

/**
 * Implements BraraRiaApi2 over the Retrofit interface. Every call resolves its endpoint
 * address from baseUrlProvider by key ("add", "delete" or "get") just before sending.
 */
class BraraRiaDataSourceImpl(
    private val networkService: BraraRiaApi,
    private val baseUrlProvider: BaseUrlProvider,
) : BraraRiaApi2 {
    override fun addBraraRia(
        request: BraraRia.BaseRequest<BraraRia.AddRequest>,
    ): Single<BraraRia.BaseResponse<BraraRia.AddResponse>> {
        // The URL is looked up on every call rather than at construction, so any change in what
        // the provider returns applies to the next request.
        return networkService
            .addBraraRia(baseUrlProvider.provideUrl("add"), request)
    }

    override fun deleteBraraRia(
        request: BraraRia.BaseRequest<BraraRia.DeleteRequest>,
    ): Single<BraraRia.BaseResponse<Any>> {
        return networkService
            .deleteBraraRia(baseUrlProvider.provideUrl("delete"), request)
    }

    /**
     * The two strings are nested three levels deep: a call with "A" and "B" sends
     * BaseRequest(CreateAllPriceSubscriptionsRequest(SubscriberCreateAllPriceSubscriptionsRequest("A",
     * "B"))).
     */
    override fun getAllBraraRia(
        subscriberType: String,
        subscriberValue: String,
    ): Single<BraraRia.BaseResponse<BraraRia.GetAllResponse>> =
        networkService.getAllBraraRia(
            baseUrlProvider.provideUrl("get"),
            BraraRia.BaseRequest(
                CreateAllPriceSubscriptionsRequest(
                    SubscriberCreateAllPriceSubscriptionsRequest(subscriberType, subscriberValue),
                ),
            ),
        )
}

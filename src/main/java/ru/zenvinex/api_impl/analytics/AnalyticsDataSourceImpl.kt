/*
 * Sends an analytics event by wrapping the caller's JSON string in an AppRequestBody and posting
 * it through AnalyticsApi to the provider's base URL, with no path appended.
 */
package ru.zenvinex.api_impl.analytics

import account.api.AnalyticsApi2
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api_impl.tools.AppRequestBody
import hosts.BaseUrlProvider

internal class AnalyticsDataSourceImpl(
    private val networkService: AnalyticsApi,
    private val urlProvider: BaseUrlProvider,
) : AnalyticsApi2 {

    override fun sendEvent(paramsJsonString: String): Completable {
        return networkService.sendZenvinexAnalyticsEvent(
            urlProvider.provideBaseUrl().url,
            AppRequestBody(paramsJsonString)
        )
    }
}

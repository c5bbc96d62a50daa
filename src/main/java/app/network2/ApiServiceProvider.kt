/*
 * Builds the SocialNetworkService Retrofit client for the provided base URL, with Gson extended by
 * two extra type adapter factories.
 */
package app.network2

import accountlinks.StringTypeAdapter
import hosts.BaseUrlProvider
import network.RetrofitFactory
import ru.zenvinex.accountlinks.data.network.model.credentialsPlatformTypeAdapterFactory
import socialnetwork.SocialNetworkService

interface ApiServiceProvider {

    companion object {
        /**
         * Lets Java callers invoke this directly on ApiServiceProvider.
         */
        @JvmStatic
        fun createApiService(retrofit: RetrofitFactory, urlProvider: BaseUrlProvider): SocialNetworkService {
            // The base URL is read anew on each call.
            return retrofit.createRetrofit(urlProvider.provideBaseUrl(), gsonBuilderUpdater = {
                registerTypeAdapterFactory(StringTypeAdapter.factory())
                registerTypeAdapterFactory(credentialsPlatformTypeAdapterFactory)
            })
                .create(SocialNetworkService::class.java)
        }
    }
}

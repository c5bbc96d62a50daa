/*
 * Supplies an HttpClientFactory: each invoke resolves the network parameters and the OkHttpClient
 * and builds a new factory through ChatNetworkModule; NetworkApiProvider takes this type as input.
 */
package assistant2

import app.network.HttpClientFactory
import app.search.settings.NetworkParamsProvider
import okhttp3.OkHttpClient

class HttpClientFactoryProvider(
    private val networkParamsProviderProvider: (() -> NetworkParamsProvider),
    private val httpContextProvider: (() -> OkHttpClient),
) : () -> HttpClientFactory {
    override operator fun invoke(): HttpClientFactory {
        return ChatNetworkModule.provideHttpClientFactory(
            networkParamsProviderProvider.invoke(),
            httpContextProvider.invoke(),
        )
    }
}

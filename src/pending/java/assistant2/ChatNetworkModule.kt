package assistant2

import app.network.HttpClientFactory
import app.search.settings.NetworkParamsProvider
import chat.client.ChatClientProvider
import em.z_2
import app.text4.k1_2
import app.text4.l1_2

object ChatNetworkModule {

    fun provideHttpClientFactory(
        networkParamsProvider: NetworkParamsProvider,
        httpContext: z_2
    ): HttpClientFactory {
        return HttpClientFactory(networkParamsProvider, httpContext)
    }

    /**
     * Reads getCharUrlConfig().value on every call rather than once.
     */
    fun provideChatUrl(urlConfigProvider: UrlConfigProvider): l1_2 {
        return k1_2.c(urlConfigProvider.getCharUrlConfig().value)
    }

    /**
     * Each call makes a new client provider from the given URL and factory.
     */
    fun provideNetworkApi(
        chatUrl: l1_2,
        httpClientFactory: HttpClientFactory
    ): ChatClientProvider {
        return ChatClientProvider(
            httpClientFactory,
            chatUrl
        )
    }

}

/*
 * Builds the chat network stack in three steps: an HttpClientFactory from network params and the
 * OkHttpClient, a ktor Url from the URL config, then a ChatClientProvider from both.
 */
package assistant2

import app.network.HttpClientFactory
import app.search.settings.NetworkParamsProvider
import chat.client.ChatClientProvider
import okhttp3.OkHttpClient
import io.ktor.http.Url

object ChatNetworkModule {

    fun provideHttpClientFactory(
        networkParamsProvider: NetworkParamsProvider,
        httpContext: OkHttpClient
    ): HttpClientFactory {
        return HttpClientFactory(networkParamsProvider, httpContext)
    }

    fun provideChatUrl(urlConfigProvider: UrlConfigProvider): Url {
        return Url(urlConfigProvider.charUrlConfig.charUrl)
    }

    fun provideNetworkApi(
        chatUrl: Url,
        httpClientFactory: HttpClientFactory
    ): ChatClientProvider {
        // The constructor takes the factory first and the URL second, the reverse of this method's
        // parameters.
        return ChatClientProvider(
            httpClientFactory,
            chatUrl
        )
    }

}

/*
 * Supplies a ChatClientProvider: each invoke resolves the chat Url first, then the
 * HttpClientFactory, and combines them through ChatNetworkModule.provideNetworkApi, which reorders
 * them for the constructor.
 */
package assistant2

import app.network.HttpClientFactory
import chat.client.ChatClientProvider
import io.ktor.http.Url

class NetworkApiProvider(
    private val chatUrlProvider: (() -> Url),
    private val httpClientFactoryProvider: (() -> HttpClientFactory),
) : () -> ChatClientProvider {
    override operator fun invoke(): ChatClientProvider {
        return ChatNetworkModule.provideNetworkApi(
            chatUrlProvider.invoke(),
            httpClientFactoryProvider.invoke(),
        )
    }
}

package assistant2

import app.network.HttpClientFactory
import chat.client.ChatClientProvider
import app.text4.l1_2

class NetworkApiProvider(
    private val chatUrlProvider: (() -> l1_2),
    private val httpClientFactoryProvider: (() -> HttpClientFactory),
) : () -> ChatClientProvider {
    /**
     * The URL is resolved before the HTTP factory; each invocation builds a new client provider.
     */
    override operator fun invoke(): ChatClientProvider {
        return ChatNetworkModule.provideNetworkApi(
            chatUrlProvider.invoke(),
            httpClientFactoryProvider.invoke(),
        )
    }
}

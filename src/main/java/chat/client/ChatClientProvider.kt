/*
 * Builds one HTTP client with sockets enabled and the provider's shared JSON configuration, then
 * wraps it with the chat URL in the chat network data source.
 */
package chat.client

import app.json2.createJson
import app.network.HttpClientFactory
import io.ktor.http.Url
import app.chat.settings.ChatNetworkDataSource

class ChatClientProvider(
    httpClientFactory: HttpClientFactory,
    chatUrl: Url,
) {

    val json = createJson()

    private val httpClient = httpClientFactory
        .createClient(
            json = json,
            useSockets = true,
        )

    val chatService: ChatNetworkDataSource = ChatNetworkDataSource(httpClient, chatUrl)
}

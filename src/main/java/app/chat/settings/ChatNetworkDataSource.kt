/*
 * Talks to the chat backend over HTTP and a WebSocket, taking only the host, scheme and port from
 * chatUrl for each request and setting its own path. createChat posts the given body and getChat
 * fetches a chat's history, each decoding the response into its model type. openChat holds a
 * WebSocket session open while the caller's block runs. Every call switches to ioDispatcher, which
 * defaults to Dispatchers.IO.
 */
package app.chat.settings

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.URLProtocol
import io.ktor.http.isSecure
import io.ktor.http.Url
import io.ktor.http.path
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.zenvinex.assistant.data.network.model.chat.CreateChatRequestJson
import ru.zenvinex.assistant.data.network.model.chat.CreateChatResponseJson
import ru.zenvinex.assistant.data.network.model.message.HistoryMessagesResponse

class ChatNetworkDataSource(
    private val httpClient: HttpClient,
    private val chatUrl: Url,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun createChat(
        json: CreateChatRequestJson,
    ) = withContext(ioDispatcher) {
        httpClient
            .post {
                url {
                    host = chatUrl.host
                    // The scheme and the port come from chatUrl as well, so another host (the
                    // debug panel's replacement) is reached as it is given.
                    protocol = chatUrl.protocol
                    port = chatUrl.port
                    path("api/v1/chats")
                }
                setBody(json)
            }
            .body<CreateChatResponseJson>()
    }

    /**
     * Reads the history of chatId, with clientId sent as the client_id query parameter.
     */
    suspend fun getChat(
        clientId: String,
        chatId: String,
    ) = withContext(ioDispatcher) {
        httpClient
            .get {
                url {
                    host = chatUrl.host
                    protocol = chatUrl.protocol
                    port = chatUrl.port
                    path("api/v1/chats/$chatId")
                    parameters.append(CLIENT_ID_KEY, clientId)
                }
            }
            .body<HistoryMessagesResponse>()
    }

    /**
     * Returns only after block finishes, since the session is open just while it runs; the client
     * and chat ids go in as query parameters.
     */
    suspend fun openChat(
        clientId: String,
        chatId: String,
        geo: String?,
        block: suspend DefaultClientWebSocketSession.() -> Unit,
    ) {
        withContext(ioDispatcher) {
            httpClient.webSocket(
                request = {
                    url {
                        host = chatUrl.host
                        // Maps https to wss and http to ws, while the port is copied unchanged.
                        protocol = if (chatUrl.protocol.isSecure()) URLProtocol.WSS else URLProtocol.WS
                        port = chatUrl.port
                        path("ws")
                        parameters.append(CLIENT_ID_KEY, clientId)
                        parameters.append(CHAT_ID_KEY, chatId)
                        // A null geo leaves the geo parameter out of the query entirely.
                        geo?.let {
                            parameters.append(GEO_KEY, it)
                        }
                    }
                },
                block = block
            )
        }
    }

    internal companion object {
        private const val CLIENT_ID_KEY = "client_id"
        private const val CHAT_ID_KEY = "chat_id"
        private const val GEO_KEY = "geo"
    }
}

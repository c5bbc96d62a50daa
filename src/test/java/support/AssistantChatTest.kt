/*
 * Builds the assistant chat's network side the way ChatNetworkModule wires it and drives one
 * conversation against a local StubServer. The chat URL comes from a UrlConfigProvider pointed at
 * the server's "KupiGpt" host replacement, and the HTTP client factory and network API are layered
 * on top to yield chatService. The test creates a chat, opens its websocket, sends one message and
 * reads replies until two messages are decoded. It then reads the history over HTTP and checks
 * that another client id is refused.
 */
package support

import app.chat.settings.ChatNetworkDataSource
import app.search.settings.NetworkParamsProvider
import assistant2.ChatNetworkModule
import assistant2.UrlConfigProvider
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import ru.zenvinex.assistant.data.network.model.chat.CreateChatRequestJson
import ru.zenvinex.assistant.data.network.model.message.SendMessageJson
import ru.zenvinex.assistant.data.network.model.message.answer.MessageJson
import stubserver.StubServer

/**
 * The assistant chat's network side as the chat component builds it (ChatNetworkModule: the
 * chat URL, the ktor client with websockets, the data source) against the stand-in gateway.
 */
class AssistantChatTest {

    private val server = StubServer.start(0, StubServer.defaultDataDir())

    private val params = object : NetworkParamsProvider {
        override fun getLocale(): String = "kupi-test"
        override fun isTestBuild(): Boolean = false
        override fun getBaseUrl(): String = "client-1"
        override fun getApiKey(): String = "https://www.zenvinex.ru"
    }

    private val chat: ChatNetworkDataSource = run {
        val url = ChatNetworkModule.provideChatUrl(object : UrlConfigProvider {
            override val charUrlConfig = UrlConfigProvider.CharUrlConfig(server.hostReplacements().getValue("KupiGpt"))
        })
        ChatNetworkModule.provideNetworkApi(url, ChatNetworkModule.provideHttpClientFactory(params, OkHttpClient()))
            .chatService
    }

    @After
    fun stop() = server.stop()

    @Test
    fun askTheAssistantForATrip() = runBlocking {
        val created = chat.createChat(CreateChatRequestJson("client-1", "ru", "RU", "RUB"))
        assertEquals("created", created.chat.state)
        // A second API object is built only to reach its json, so frames are decoded with the same
        // Json setup the module gives the client.
        val json = ChatNetworkModule.provideNetworkApi(
            ChatNetworkModule.provideChatUrl(object : UrlConfigProvider {
                override val charUrlConfig = UrlConfigProvider.CharUrlConfig(server.hostReplacements().getValue("KupiGpt"))
            }),
            ChatNetworkModule.provideHttpClientFactory(params, OkHttpClient()),
        ).json
        val frames = mutableListOf<MessageJson>()
        // Bounds the whole websocket exchange: if fewer than two text frames ever arrive,
        // receive() suspends until the timeout fails the test.
        withTimeout(20_000) {
            // The city the client is in (geo) stands in for the origin the text leaves out.
            chat.openChat("client-1", created.chat.chatId, "MOW") {
                sendSerialized(SendMessageJson("Хочу в Сочи 12.03, 2 взрослых"))
                // Only Frame.Text frames are decoded and counted, so other frame kinds are
                // skipped; the first expected message echoes the user, the second is the
                // assistant's answer.
                while (frames.size < 2) {
                    val frame = incoming.receive()
                    if (frame is Frame.Text) frames += json.decodeFromString(MessageJson.serializer(), frame.readText())
                }
                // Closing after two messages ends the session so openChat can return.
                close()
            }
        }
        assertEquals(listOf("user", "assistant"), frames.map { it.role })
        val answer = frames[1].content
        // The answer is the failure message, so a mismatch shows its text; "MOW1203AER" joins the
        // origin MOW, the date 12.03 and the destination code AER.
        assertTrue(answer, answer.contains("(MOW) → Сочи (AER)") && answer.contains("взрослых: 2") && answer.contains("MOW1203AER"))

        val history = chat.getChat("client-1", created.chat.chatId)
        assertEquals(listOf("Хочу в Сочи 12.03, 2 взрослых", answer), history.chat.messages.take(2).map { it.content })
        // The same chatId asked for under another client id must fail with HTTP 404, so a chat is
        // reachable only by the client that created it.
        try {
            chat.getChat("another-client", created.chat.chatId)
            fail("another client's chat was given out")
        } catch (e: ClientRequestException) {
            assertEquals(404, e.response.status.value)
        }
    }
}

/*
 * Keeps one current chat in a state flow, seeded at construction from the chat id saved in local
 * settings, and builds Chat values from the remote API's create and fetch responses.
 * startChatForCity opens a websocket session in which three shared sources meet: texts from
 * sendMessage are serialized and sent, disconnect closes the socket, and incoming text frames are
 * decoded into messages or failures applied to the current chat. Both shared flows have no replay,
 * so a message or disconnect emitted while no session is collecting reaches no socket. Every state
 * change uses a null-safe call, so it does nothing while no chat is shown.
 */
package chat.mapping

import app.chat.Chat
import app.chat.settings.ChatAssistantSettings
import app.chat.settings.ChatNetworkDataSource
import app.chat2.ChatService
import app.chat2.ChatSource
import app.errors.SearchException
import app.errors.SessionExpiredException
import app.errors.UserCancelledException
import app.search.settings.LocalizationParamProvider
import app.search.settings.NetworkParamsProvider
import chat.client.ChatClientProvider
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import logging.noOpLogger
import ru.zenvinex.assistant.data.network.model.chat.CreateChatRequestJson
import ru.zenvinex.assistant.data.network.model.message.SendMessageJson
import ru.zenvinex.assistant.data.network.model.message.answer.AnswerErrorJson
import ru.zenvinex.assistant.data.network.model.message.answer.AnswerResponseJson
import ru.zenvinex.assistant.data.network.model.message.answer.MessageJson
import settings.CodeProvider
import settings.ConfigProvider

class ChatRepositoryImpl(
    private val networkParamsProvider: NetworkParamsProvider,
    private val networkApiProvider: ChatClientProvider,
    private val assistantConfiguration: ConfigProvider,
    private val localizationParamProvider: LocalizationParamProvider,
    private val chatLocalDataSource: ChatAssistantSettings
) : ChatSource, ChatService {
    /**
     * With no replay and no buffer, emit suspends until every active collector takes the value,
     * and the value is dropped when there is none.
     */
    private val messages = MutableSharedFlow<String>(replay = 0)
    private val chatState = MutableStateFlow<Chat?>(null)
    private val closeEvents = MutableSharedFlow<Unit>()
    /**
     * Read through the provider on every access rather than stored once.
     */
    private val remoteApi: ChatNetworkDataSource
        get() = networkApiProvider.chatService

    init {
        // Null when no chat id has been saved, so later state updates do nothing until showChat
        // sets a chat.
        chatState.value = loadLocalChat()
    }

    private fun loadLocalChat(): Chat? {
        val chatId = chatLocalDataSource.getChatAssistant()
        return chatId?.let {
            return Chat.newChat(it)
        }
    }

    override suspend fun disconnect() {
        closeEvents.emit(Unit)
    }

    /**
     * Builds a new chat with an empty message list; it neither changes chatState nor saves the id,
     * so callers pass the result to showChat.
     */
    override suspend fun getCurrentChat(): Chat {
        val request = CreateChatRequestJson(
            clientId = networkParamsProvider.getBaseUrl(),
            langCode = localizationParamProvider.getSearchHistory().code,
            countryCode = localizationParamProvider.getSearchFilters().code,
            currencyCode = localizationParamProvider.getSearchSettings().code
        )
        return remoteApi.createChat(request).chat.run {
            val chatId = Chat.ChatId(this.chatId)
            val chatMessages = listOf<Chat.ChatMessage>()
            Chat.create(chatId, parseStatus(state), chatMessages)
        }
    }

    override suspend fun getChat(chatId: Chat.ChatId): Chat {
        try {
            return remoteApi.getChat(
                clientId = networkParamsProvider.getBaseUrl(),
                chatId = chatId.value
            ).run {
                val config = assistantConfiguration.getConfig()
                val id = Chat.ChatId(chat.chatId)
                val status = parseStatus(chat.state)
                // The config is read once and the same flag is used to convert every message in
                // the response.
                val chatMessages = chat.messages.map { it.toMessage(config.isRzdEnabled) }
                Chat.create(id, status, chatMessages)
            }
        } catch (ex: SocketTimeoutException) {
            throw SessionExpiredException()
        } catch (ex: HttpRequestTimeoutException) {
            throw SessionExpiredException()
        } catch (ex: ClientRequestException) {
            throw SearchException()
        }
    }

    override suspend fun reset() {
        chatState.emit(null)
    }

    override suspend fun sendMessage(message: String) {
        // With no current chat the state stays null, but the text is still emitted to any open
        // session.
        chatState.update { it?.sendMessage(message) }
        messages.emit(message)
    }

    override suspend fun showChat(chat: Chat) {
        chatState.emit(chat)
        // Saving the id lets the next instance's init restore this chat.
        chatLocalDataSource.setChatAssistant(chat.chatId.value)
    }

    override val chats: MutableStateFlow<Chat?>
        get() = chatState

    override suspend fun startChatForCity(
        chatId: Chat.ChatId,
        cityCode: CodeProvider.CodeHolder?,
        onConnected: suspend () -> Unit
    ) {
        // geo is null when no city code is given; the block runs with the websocket session as its
        // receiver.
        remoteApi.openChat(
            chatId = chatId.value, clientId = networkParamsProvider.getBaseUrl(), geo = cityCode?.code
        ) {
            // Close requests, outgoing messages, incoming frames and the connected callback run side by side on the socket session.
            joinAll(
                launch {
                    closeEvents.collect {
                        collectClose(it)
                    }
                },
                launch {
                    messages.collect {
                        sendMessage(it)
                    }
                },
                launch {
                    incoming.consumeAsFlow().collect {
                        collectIncoming(it)
                    }
                    // The channel ended without a close frame; end the session the same way.
                    throw UserCancelledException(false)
                },
                launch {
                    // Runs alongside the collectors, so it may finish before or after they begin
                    // receiving.
                    onConnected()
                })
        }
    }

    /**
     * Binary, ping and pong frames fall through to the empty branch and are ignored.
     */
    private fun DefaultClientWebSocketSession.collectIncoming(frame: Frame) {
        when (frame) {
            is Frame.Text -> {
                val text = frame.readText()
                noOpLogger().log(text)
                try {
                    // An exception from decoding or from handleAnswer marks the chat failed and
                    // lets collection go on with the next frame.
                    val response = networkApiProvider.json.decodeFromString<AnswerResponseJson>(text)
                    handleAnswer(response)
                } catch (ex: Exception) {
                    chatState.update { it?.withUnknownFailure() }
                    noOpLogger().log("Неизвестный тип сообщения")
                }
            }

            is Frame.Close -> {
                // The false argument marks a close from the server, while collectClose passes true
                // for one asked for locally.
                throw UserCancelledException(false)
            }

            else -> {}
        }
    }

    /**
     * Responses of any other type change nothing.
     */
    private fun handleAnswer(response: AnswerResponseJson) {
        when (response) {
            is MessageJson -> {
                applyMessage(response)
            }

            is AnswerErrorJson -> {
                resetState()
            }
        }
    }

    private fun resetState() {
        chatState.update { it?.withUnknownFailure() }
    }

    private fun applyMessage(json: MessageJson) {
        // The flag is read for each incoming message, so a config change applies to later
        // messages.
        val isRzdEnabled = assistantConfiguration.getConfig().isRzdEnabled
        val message = json.toMessage(isRzdEnabled)
        chatState.update { it?.addMessage(message) }
    }


    private suspend fun DefaultClientWebSocketSession.collectClose(
        it: Unit
    ) {
        // The socket is closed first; the throw then ends the remaining session jobs.
        this.close()
        throw UserCancelledException(true)
    }

    private suspend fun DefaultClientWebSocketSession.sendMessage(
        it: String
    ) {
        val json = SendMessageJson(it)
        // Sent through the session's serialization converter as a JSON frame.
        sendSerialized(json)
    }
}

/*
 * Declares suspending chat operations: showing a chat, fetching the current chat or one by id,
 * starting a chat for a city, disconnecting, resetting and sending messages. The fetch and start
 * methods declare unavailable and connection exceptions, and getChat also a not-found exception.
 */
package app.chat2

import app.chat.Chat
import app.chat.errors.ChatConnectionException
import app.chat.errors.ChatNotFoundException
import app.chat.errors.ChatUnavailableException
import settings.CodeProvider

interface ChatService {
    suspend fun showChat(chat: Chat)

    @Throws(Exception::class, ChatUnavailableException::class, ChatConnectionException::class)
    suspend fun getCurrentChat(): Chat

    @Throws(
        Exception::class,
        ChatUnavailableException::class,
        ChatConnectionException::class,
        ChatNotFoundException::class
    )
    suspend fun getChat(chatId: Chat.ChatId): Chat

    /**
     * cityCode may be null, and onOpened is itself a suspending callback.
     */
    @Throws(Exception::class, ChatUnavailableException::class, ChatConnectionException::class)
    suspend fun startChatForCity(
        chatId: Chat.ChatId,
        cityCode: CodeProvider.CodeHolder?,
        onOpened: suspend () -> Unit
    )

    suspend fun disconnect()

    suspend fun reset()
    suspend fun sendMessage(message: String)
}

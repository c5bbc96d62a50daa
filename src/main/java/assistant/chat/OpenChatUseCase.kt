/*
 * Opens either the source's current chat or the service's current chat, reloads it by chatId, and
 * starts it for the CodeProvider code, showing it from the start callback. Each failure is
 * rethrown after handling that depends on its type.
 */
package assistant.chat

import app.chat.Chat
import app.chat2.ChatService
import app.chat2.ChatSource
import app.errors.SearchException
import app.errors.SessionExpiredException
import java.util.concurrent.CancellationException
import settings.CodeProvider

class OpenChatUseCase(
    private val chatRepository: ChatSource,
    private val chatWriterRepository: ChatService,
    private val assistantGeoService: CodeProvider,
) {
    suspend operator fun invoke() {
        var loadingChat: Chat? = chatRepository.chats.value

        try {
            loadingChat = if (loadingChat != null) {
                // If the held chat is not typing, check throws IllegalStateException. That
                // exception lands in the generic branch, which shows the chat as markDone.
                check(loadingChat.isTyping) { "Чат уже открыт" }
                loadingChat
            } else {
                chatWriterRepository.getCurrentChat()
            }
            val chat = chatWriterRepository.getChat(loadingChat.chatId)
            loadingChat = chat
            chatWriterRepository.startChatForCity(chat.chatId, assistantGeoService.getCodeHolder()) {
                chatWriterRepository.showChat(chat)
            }
        } catch (e: CancellationException) {
            throw e
        }
        catch (e: SessionExpiredException){
            // When no chat was known yet, for example because getCurrentChat threw, the exception
            // is rethrown without any chat update.
            loadingChat = loadingChat ?: throw e
            val updatedChat = loadingChat.markReady()
            chatWriterRepository.showChat(updatedChat)
            throw e
        }catch (e: SearchException){
            loadingChat = loadingChat ?: throw e
            chatWriterRepository.reset()
            throw e
        }
        catch (e: Exception) {
            loadingChat = loadingChat ?: throw e
            val updatedChat = loadingChat.markDone()
            chatWriterRepository.showChat(updatedChat)
            throw e
        }
    }
}

/*
 * Restarts a chat that is in the done state: it reads the current chat, restarts it on the service
 * with the provided code, then shows a freshly loaded copy. Every other state is rejected with
 * IllegalStateException. On failure it either marks the chat done and shows it, or resets the
 * service for a search error, and then rethrows.
 */
package assistant.chat

import app.chat.Chat.ChatState
import app.chat.Chat.ChatMessage.OutgoingMessage
import app.chat2.ChatService
import app.chat2.ChatSource
import app.errors.SearchException
import app.errors.SessionExpiredException
import java.util.concurrent.CancellationException
import settings.CodeProvider

class ReconnectChatUseCase(
    private val chatRepository: ChatSource,
    private val chatWriterRepository: ChatService,
    private val assistantGeoService: CodeProvider,
) {
    suspend fun reconnect() {
        // A null current chat means there is nothing to reconnect, so it fails at once.
        val chat = chatRepository.chats.value
            ?: throw IllegalStateException("Нет активного чата для реконнекта")
        when (chat.state) {
            ChatState.IdleState,
            ChatState.WaitingState,
            is ChatState.FailedState,
            ChatState.TypingState,
            ChatState.PausedState,
            ChatState.SendingState -> {
                throw IllegalStateException("Некорректный статус для реконекта")
            }

            ChatState.DoneState -> {
                try {
                    chatWriterRepository.startChatForCity(chat.chatId, assistantGeoService.getCodeHolder()) {
                        // Inside the block the chat is fetched again and shown in place of the
                        // earlier snapshot.
                        val reloadedChat = chatWriterRepository.getChat(chat.chatId)
                        if (chat.messages.isNotEmpty() && reloadedChat.messages.isNotEmpty()) {
                            val lastMessage = chat.messages.last()
                            chatWriterRepository.showChat(reloadedChat)
                            // The last message is resent by its text only if it is outgoing, has
                            // no message id, and both chats have messages.
                            if (lastMessage is OutgoingMessage && !lastMessage.hasMessageId) {
                                chatWriterRepository.sendMessage(lastMessage.text)
                            }
                        } else {
                            chatWriterRepository.showChat(reloadedChat)
                        }
                    }
                } catch (e: SessionExpiredException) {
                    chatWriterRepository.showChat(chat.markDone())
                    throw e
                } catch (e: SearchException) {
                    // A search error resets the service instead of showing the chat as done.
                    chatWriterRepository.reset()
                    throw e
                } catch (e: CancellationException) {
                    // Cancellation is rethrown before the generic handler, so a cancelled
                    // coroutine does not mark the chat done.
                    throw e
                } catch (e: Exception) {
                    chatWriterRepository.showChat(chat.markDone())
                    throw e
                }
            }
        }
    }
}

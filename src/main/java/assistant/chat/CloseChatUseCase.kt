/*
 * Ends a chat by disconnecting the writer service first, then publishing the markTyping() version
 * of the source's current chat, if there is one.
 */
package assistant.chat

import app.chat2.ChatService
import app.chat2.ChatSource

class CloseChatUseCase(
    private val chatRepository: ChatSource,
    private val chatWriterRepository: ChatService
) {
    suspend operator fun invoke(){
        chatWriterRepository.disconnect()
        val stopChat = chatRepository.chats.value ?: return
        val closedChat = stopChat.markTyping()
        chatWriterRepository.showChat(closedChat)
    }
}

/*
 * Trims user text and sends it to the chat service, ignoring blank input.
 */
package assistant.chat

import app.chat2.ChatService

class SendMessageUseCase(
    private val chatWriterRepository: ChatService,
) {
    suspend fun sendText(text: String) {
        if (text.isBlank()) return
        chatWriterRepository.sendMessage(text.trim())
    }
}

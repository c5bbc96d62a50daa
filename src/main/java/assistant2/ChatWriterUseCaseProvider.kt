/*
 * Supplies a SendMessageUseCase: each invoke resolves the ChatService lambda and builds a new use
 * case through ChatUseCaseModule.
 */
package assistant2

import app.chat2.ChatService
import assistant.chat.SendMessageUseCase

class ChatWriterUseCaseProvider(
    private val chatWriterRepositoryProvider: () -> ChatService,
) : () -> SendMessageUseCase {
    override fun invoke(): SendMessageUseCase {
        return ChatUseCaseModule.provideChatWriterUseCase(
            chatWriterRepositoryProvider()
        )
    }
}

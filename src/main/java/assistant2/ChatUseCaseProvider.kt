/*
 * Supplies a CloseChatUseCase: each invoke resolves the ChatSource and ChatService lambdas and
 * hands them to ChatUseCaseModule.provideChatUseCase, yielding a new instance per call.
 */
package assistant2

import app.chat2.ChatSource
import app.chat2.ChatService
import assistant.chat.CloseChatUseCase

class ChatUseCaseProvider(
    private val chatRepositoryProvider: () -> ChatSource,
    private val chatWriterRepositoryProvider: () -> ChatService,
) : () -> CloseChatUseCase {
    override fun invoke(): CloseChatUseCase {
        return ChatUseCaseModule.provideChatUseCase(
            chatRepositoryProvider(),
            chatWriterRepositoryProvider()
        )
    }
}

/*
 * Supplies an OpenChatUseCase on demand: each invoke calls all three lambdas in order and passes
 * their results to ChatUseCaseModule.provideChatSendUseCase, so every call yields a new use case.
 */
package assistant2

import app.chat2.ChatSource
import app.chat2.ChatService
import assistant.chat.OpenChatUseCase
import settings.CodeProvider

class ChatSendUseCaseProvider(
    private val chatRepositoryProvider: () -> ChatSource,
    private val chatWriterRepositoryProvider: () -> ChatService,
    private val assistantGeoServiceProvider: () -> CodeProvider,
) : () -> OpenChatUseCase {
    override fun invoke(): OpenChatUseCase {
        return ChatUseCaseModule.provideChatSendUseCase(
            chatRepositoryProvider(),
            chatWriterRepositoryProvider(),
            assistantGeoServiceProvider()
        )
    }
}

/*
 * Supplies a ReconnectChatUseCase: each invoke resolves the ChatSource, ChatService and
 * CodeProvider lambdas in that order and passes them to ChatUseCaseModule.provideGeoUseCase,
 * giving a new instance per call.
 */
package assistant2

import app.chat2.ChatSource
import app.chat2.ChatService
import assistant.chat.ReconnectChatUseCase
import settings.CodeProvider

class GeoUseCaseProvider(
    private val chatRepositoryProvider: () -> ChatSource,
    private val chatWriterRepositoryProvider: () -> ChatService,
    private val assistantGeoServiceProvider: () -> CodeProvider,
) : () -> ReconnectChatUseCase {
    override fun invoke(): ReconnectChatUseCase {
        return ChatUseCaseModule.provideGeoUseCase(
            chatRepositoryProvider(),
            chatWriterRepositoryProvider(),
            assistantGeoServiceProvider()
        )
    }
}

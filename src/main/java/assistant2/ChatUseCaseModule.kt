/*
 * Constructs the four chat use cases from a ChatSource, a ChatService and, for two of them, a
 * CodeProvider; each function calls a constructor directly, so nothing is shared or cached here.
 */
package assistant2

import app.chat2.ChatService
import app.chat2.ChatSource
import assistant.chat.CloseChatUseCase
import assistant.chat.OpenChatUseCase
import assistant.chat.ReconnectChatUseCase
import assistant.chat.SendMessageUseCase
import settings.CodeProvider

object ChatUseCaseModule {

    fun provideChatUseCase(
        chatRepository: ChatSource,
        chatWriterRepository: ChatService
    ): CloseChatUseCase {
        return CloseChatUseCase(chatRepository, chatWriterRepository)
    }

    /**
     * Takes the same three inputs as provideChatSendUseCase but builds a ReconnectChatUseCase
     * instead.
     */
    fun provideGeoUseCase(
        chatRepository: ChatSource,
        chatWriterRepository: ChatService,
        assistantGeoService: CodeProvider
    ): ReconnectChatUseCase {
        return ReconnectChatUseCase(chatRepository, chatWriterRepository, assistantGeoService)
    }

    fun provideChatSendUseCase(
        chatRepository: ChatSource,
        chatWriterRepository: ChatService,
        assistantGeoService: CodeProvider
    ): OpenChatUseCase {
        return OpenChatUseCase(chatRepository, chatWriterRepository, assistantGeoService)
    }

    /**
     * Needs only the ChatService, with no ChatSource involved.
     */
    fun provideChatWriterUseCase(
        chatWriterRepository: ChatService
    ): SendMessageUseCase {
        return SendMessageUseCase(chatWriterRepository)
    }
}

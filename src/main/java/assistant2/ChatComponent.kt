/*
 * Exposes the chat use cases and the ChatSource, and builds its implementation from a
 * ChatDependencies bundle through the companion factory.
 */
package assistant2

import assistant.chat.CloseChatUseCase
import assistant.chat.OpenChatUseCase
import assistant.chat.ReconnectChatUseCase
import assistant.chat.SendMessageUseCase
import app.chat2.ChatSource

interface ChatComponent {

    fun geoUseCase(): ReconnectChatUseCase
    fun chatUseCase(): CloseChatUseCase
    fun chatSendUseCase(): OpenChatUseCase
    fun chatWriterUseCase(): SendMessageUseCase

    fun chatRepository(): ChatSource

    companion object ChatComponentFactory {
        /**
         * Each call constructs a new AssistantComponent; nothing here caches it.
         */
        fun create(deps: ChatDependencies): ChatComponent {
            return AssistantComponent(deps)
        }
    }
}

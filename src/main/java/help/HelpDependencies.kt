package help

import app.chat2.ChatSource
import assistant.chat.CloseChatUseCase
import assistant.chat.OpenChatUseCase
import assistant.chat.ReconnectChatUseCase
import assistant.chat.SendMessageUseCase
import citizenship.data.CitizenshipProvider
import util.ParentComponent

/**
 * What the help screens take from the main activity's graph.
 */
interface HelpDependencies {

    /** The support chat: its source and the use cases that open, write to, reconnect and close it. */
    fun getChatSource(): ChatSource
    fun getOpenChatUseCase(): OpenChatUseCase
    fun getSendMessageUseCase(): SendMessageUseCase
    fun geoUseCase(): ReconnectChatUseCase
    fun getCloseChatUseCase(): CloseChatUseCase
    fun getCitizenshipProvider(): CitizenshipProvider

    interface Provider : ParentComponent {
        fun getHelpDependencies(): HelpDependencies
    }
}

package faq

import chat.ChatHistory
import chat.ChatSettings
import support.events.SupportEventTracker

/**
 * Dependencies of help and support chat, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getSupportEventTracker(): SupportEventTracker
    fun getChatSettings(): ChatSettings
    fun getChatHistory(): ChatHistory
}

package app.chat3

import android.net.Uri
import app.search.model4.SearchVariantGroupItem
import text.UiText

/**
 * Represents different types of messages in the chat flow
 */
sealed interface ChatMessage {
    /** User's text message */
    data class UserMessage(
        val text: String, 
        val isSent: Boolean
    ) : ChatMessage
    
    /** Title/header message in the chat */
    data class TitleMessage(val title: UiText) : ChatMessage
    
    /** Default text message */
    data class DefaultMessage(val text: String) : ChatMessage
    
    /** Ticket message with a search variant group */
    data class TicketMessage(
        val messageId: String,
        val uri: Uri,
        val variant: SearchVariantGroupItem
    ) : ChatMessage
}

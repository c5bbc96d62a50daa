package app.chat3

import android.net.Uri
import search.ui2.SearchVariantGroupItem
import text.UiText

/**
 * Represents different types of messages in the chat flow
 */
sealed interface ChatMessage {
    /** User's text message */
    data class User(
        val text: String, 
        val isSending: Boolean
    ) : ChatMessage
    
    /** Title/header message in the chat */
    data class Title(val title: UiText) : ChatMessage
    
    /** Default text message */
    data class Default(val text: String) : ChatMessage
    
    /** Ticket message with a search variant group */
    data class Ticket(
        val id: String,
        val uri: Uri,
        val data:SearchVariantGroupItem
    ) : ChatMessage
}

package app.chat3

import android.net.Uri

/**
 * Represents different types of message content in the chat
 */
sealed interface MessageContent {
    /** Text content message */
    class TextContent(val text: String) : MessageContent
    
    /** Content referenced by a URL */
    class ImageContent(val url: Uri) : MessageContent
    
    /**
     * Loading, Typing and Empty carry no data, so each is one shared instance.
     */
    object Loading : MessageContent
    
    object Typing : MessageContent
    
    object Empty : MessageContent
}

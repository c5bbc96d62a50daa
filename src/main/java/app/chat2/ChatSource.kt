/*
 * Exposes chats as a single ChatFlow of Chat values.
 */
package app.chat2

import app.chat.Chat
import flow.combine.ChatFlow

interface ChatSource {
    val chats: ChatFlow<Chat>
}

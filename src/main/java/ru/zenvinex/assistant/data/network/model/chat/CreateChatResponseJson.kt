/*
 * Serializable response to chat creation, which wraps the new chat under a "chat" key.
 */
package ru.zenvinex.assistant.data.network.model.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateChatResponseJson(
    val chat: DataJson,
) {
    /**
     * Holds the chat id and its state, both read as plain strings.
     */
    @Serializable
    class DataJson(
        @SerialName("chat_id")
        val chatId: String,
        @SerialName("state")
        val state: String
    )
}

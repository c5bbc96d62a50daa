/*
 * Models the chat history response for kotlinx.serialization as one chat object that holds its
 * messages.
 */
package ru.zenvinex.assistant.data.network.model.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.zenvinex.assistant.data.network.model.message.answer.MessageJson

@Serializable
class HistoryMessagesResponse(
    val chat: ChatJson,
) {

    @Serializable
    class ChatJson(
        @SerialName("chat_id")
        val chatId: String,
        val state: String,
        val title: String?,
        val messages: List<MessageJson>,
    )

}

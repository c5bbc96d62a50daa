/*
 * Decodes one chat message, mapping snake_case keys to properties and timestamps to Instant;
 * MessageResponseModuleSerializer picks it whenever the response object has no error field.
 */
package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant

@Serializable
class MessageJson(
    val id: String,
    @SerialName("chat_id") val chatId: String,
    @SerialName("content") val content: String,
    @Serializable(MessageModuleSerializer::class)
    val data: MessageInfoJson?,
    @SerialName("created_at") val createdDate: Instant,
    val role: String,
    @SerialName("updated_at") val updatedAt: Instant,
): AnswerResponseJson()

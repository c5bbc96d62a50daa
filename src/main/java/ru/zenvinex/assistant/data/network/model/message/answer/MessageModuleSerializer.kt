/*
 * Chooses how to decode a message's data object by reading its kind string first; only
 * ticket_search is recognized, and it maps to SearchTicketJson.
 */
package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MessageModuleSerializer : JsonContentPolymorphicSerializer<MessageInfoJson>(MessageInfoJson::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<MessageInfoJson> {
        // A missing kind key gives null, which reaches the throwing branch below.
        val kind = element.jsonObject["kind"]?.jsonPrimitive?.content

        // Any other kind throws, so decoding the whole message fails.
        return when (kind) {
            "ticket_search" -> SearchTicketJson.serializer()
            else -> throw Exception("Unknown Module: key 'type' not found or does not matches any module type")
        }
    }
}

package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Root decoder for answer responses; the element must be a JSON object, otherwise jsonObject
 * throws.
 */
object MessageResponseModuleSerializer :
    JsonContentPolymorphicSerializer<AnswerResponseJson>(AnswerResponseJson::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AnswerResponseJson> {
        // A response carrying an "error" field is decoded as an error, anything else as a message
        val errorElement = element.jsonObject["error"]
        // Key presence alone decides, so "error": null still selects AnswerErrorJson.
        return if (errorElement != null) {
            AnswerErrorJson.serializer()
        } else {
            MessageJson.serializer()
        }
    }
}

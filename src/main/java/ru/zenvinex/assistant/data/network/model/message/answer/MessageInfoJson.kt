/*
 * Sealed base for a message's attached data, with the variant chosen by its kind string.
 */
package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.Serializable

@Serializable(with = MessageModuleSerializer::class)
sealed class MessageInfoJson {
    abstract val kind: String
}

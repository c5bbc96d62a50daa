/*
 * Serializable model holding a single name string, read from the JSON key "name".
 */
package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TransportInfoJson(
    @SerialName("name")
    val name: String
)

/*
 * Request body serialized as JSON with one message field holding the text to send.
 */
package ru.zenvinex.assistant.data.network.model.message

import kotlinx.serialization.Serializable

@Serializable
class SendMessageJson(
    val message: String,
)

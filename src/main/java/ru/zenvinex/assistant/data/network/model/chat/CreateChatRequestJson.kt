/*
 * Serializable request body for creating a chat: the language, country and currency codes are
 * required, while the client id may be null.
 */
package ru.zenvinex.assistant.data.network.model.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateChatRequestJson(
    @SerialName("client_id")
    val clientId: String?,
    @SerialName("lang")
    val langCode: String,
    @SerialName("country")
    val countryCode: String,
    @SerialName("currency")
    val currencyCode: String
)

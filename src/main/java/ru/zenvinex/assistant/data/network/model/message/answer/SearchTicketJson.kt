/*
 * Data variant for kind ticket_search, holding search results read from the value key.
 */
package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SearchTicketJson(
    @SerialName("kind") override val kind: String,
    @SerialName("value") val data: SearchResponse,
) : MessageInfoJson()

package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A carrier (airline or railway company) of a ticket search answer, under its code in SearchResponse:
 * its name and whether it is the railway.
 */
@Serializable
class CarrierInfoJson(
    val name: String,
    @SerialName("rzd") val isRzd: Boolean = false,
)

/*
 * Holds a port's name and city code, read from the name and city_code keys.
 */
package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PortInfoJson(
    val name: String,
    @SerialName("city_code") val cityCode: String,
)

package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * withBaggage and isDirect accept JSON null; airplaneOnly and business need true/false.
 */
@Serializable
internal class FiltersJson(
    @SerialName("with_baggage") val withBaggage: Boolean?,
    @SerialName("airplane_only") val airplaneOnly: Boolean,
    @SerialName("is_direct") val isDirect: Boolean?,
    val business: Boolean
)

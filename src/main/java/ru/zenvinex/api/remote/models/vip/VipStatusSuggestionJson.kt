package ru.zenvinex.api.remote.models.vip

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.zenvinex.api.remote.models.additional.BaseAdditionalService

/**
 * The VIP status offered with a booking: whether it is accepted and its price.
 */
class VipStatusSuggestionJson(
    @SerializedName("accepted")
    override val isSelected: Boolean = false,
    @SerializedName("price")
    override val priceAmount: Long = 0,
) : Serializable, BaseAdditionalService

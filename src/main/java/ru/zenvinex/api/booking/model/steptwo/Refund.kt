package ru.zenvinex.api.booking.model.steptwo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.zenvinex.api.remote.models.additional.BaseAdditionalService

/**
 * The refund protection offered with a booking: whether it is taken and its price, as the booking API gives them.
 */
class Refund(
    @SerializedName("selected")
    override val isSelected: Boolean = false,
    @SerializedName("amount")
    override val priceAmount: Long = 0,
) : Serializable, BaseAdditionalService

/*
 * Holds the online-registration add-on as read by Gson: a selected flag, an optional position, a
 * total amount and a per-passenger amount, exposed through BaseAdditionalService.
 */
package ru.zenvinex.api.booking.model.prebooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.zenvinex.api.remote.models.additional.BaseAdditionalService

data class OnlineRegistration(
    @SerializedName("selected")
    override val isSelected: Boolean = false,
    val position: Int? = null,
    @SerializedName("amount")
    override val priceAmount: Long = 0,
    @SerializedName("per_passenger")
    val perPassengerAmount: Long = 0
) : Serializable, BaseAdditionalService

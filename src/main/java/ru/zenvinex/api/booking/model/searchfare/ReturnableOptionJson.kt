/*
 * Describes a tariff's refund option: whether it is enabled and paid, plus an optional limit on
 * how many minutes before departure it applies, with the option changes used when that limit is
 * violated.
 */
package ru.zenvinex.api.booking.model.searchfare

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReturnableOptionJson(
    override val enabled: Boolean,
    override val paid: Boolean?,
    val restrictions: Restrictions?
) : TariffOptionJson() {
    /**
     * Only the departure-time restriction is modelled; a null restrictions value leaves the option
     * as stated by enabled and paid alone.
     */
    class Restrictions(
        @SerializedName("minutes_before_departure") val departureTime: Time
    ) : Serializable {
        class Time(
            @SerializedName("value") val minutes: Int,
            @SerializedName("on_violated") val violationChanges: OptionChanges
        ) : Serializable
        class OptionChanges(
            val paid: Boolean?,
            val enabled: Boolean?
        ) : Serializable
    }
    companion object {
        const val TYPE = "returnable"
    }
}

/*
 * Describes a tariff's online seat selection option: whether it is enabled and paid, plus optional
 * restrictions listing the seat types, rows and seats excluded from selection.
 */
package ru.zenvinex.api.booking.model.searchfare

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SeatSelectionOptionJson(
    override val enabled: Boolean,
    override val paid: Boolean?,
    val restrictions: Restrictions?
) : TariffOptionJson() {
    class Restrictions(
        @SerializedName("except") val exceptions: Exceptions
    ) : Serializable {
        /**
         * Each list holds raw string values; an empty list excludes nothing of that kind.
         */
        class Exceptions(
            val seatTypes: List<String>,
            val rows: List<String>,
            val seats: List<String>
        ) : Serializable
    }

    companion object {
        const val TYPE = "online_seat_selection"
    }
}

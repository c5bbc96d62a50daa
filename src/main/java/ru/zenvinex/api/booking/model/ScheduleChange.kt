package ru.zenvinex.api.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A change of the schedule of one flight of a booking: its times changed ([ChangeType.CHANGE]),
 * it was replaced by another flight ([ChangeType.REPLACE]) or cancelled ([ChangeType.CANCEL]).
 * Times are as shown to the traveller, in local time.
 */
class ScheduleChange(
    @SerializedName("type") val changeType: ChangeType,
    val data: Data,
) : Serializable {

    enum class ChangeType {
        @SerializedName("change")
        CHANGE,

        @SerializedName("replace")
        REPLACE,

        @SerializedName("cancel")
        CANCEL,
    }

    class Data(
        val flight: String,
        val oldFlight: String,
        val departureTime: String,
        val arrivalTime: String,
        val departureAirport: String,
        val arrivalAirport: String,
    ) : Serializable
}

/*
 * Kinds of order change read from JSON, where Gson maps each snake_case string such as
 * "new_departure_time" onto the matching constant through its SerializedName annotation.
 */
package ru.zenvinex.order_changes.data.network.model

import com.google.gson.annotations.SerializedName

enum class ChangeTemplateJson {
    @SerializedName("new_departure_time")
    NEW_DEPARTURE_TIME,
    @SerializedName("new_arrival_time")
    NEW_ARRIVAL_TIME,
    @SerializedName("new_equipment")
    NEW_EQUIPMENT,
    @SerializedName("new_terminal")
    NEW_TERMINAL,
    @SerializedName("replacement")
    REPLACEMENT,
    @SerializedName("cancellation")
    CANCELLATION,
}

package ru.zenvinex.support_form.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * One correction of a "passenger_info_change" request: the field's code, the correct value and
 * the passenger.
 */
class PassengerInfoChangeData(
    @SerializedName("field_name") val fieldName: String,
    @SerializedName("value") val value: String,
    @SerializedName("passenger_id") val passengerId: String,
)

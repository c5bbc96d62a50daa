/*
 * Gson model pairing a pan string with an airline code; both fields are nullable.
 */
package ru.zenvinex.booking.data.network.model.passengers_group

import com.google.gson.annotations.SerializedName

class TelmeRoJson(
        @SerializedName("pan")
        val pan: String? = "",
        @SerializedName("airline")
        val airlineCode: String? = ""
)

/*
 * Gson maps the one-letter wire values "m" and "f" to these two constants.
 */
package ru.zenvinex.booking.data.network.model.passengers_group

import com.google.gson.annotations.SerializedName

enum class PassengerGenderJson {

    @SerializedName("m")
    MALE,

    @SerializedName("f")
    FEMALE,
}

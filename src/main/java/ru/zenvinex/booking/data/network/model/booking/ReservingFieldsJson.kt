/*
 * Gson maps these JSON strings to booking field constants, matching on each @SerializedName value
 * rather than on the constant name.
 */
package ru.zenvinex.booking.data.network.model.booking

import com.google.gson.annotations.SerializedName

internal enum class ReservingFieldsJson {
    @SerializedName("birthday")
    BIRTHDAY,

    @SerializedName("middle_name")
    MIDDLE_NAME,

    /**
     * The wire key "country" maps to ISSUING_COUNTRY.
     */
    @SerializedName("country")
    ISSUING_COUNTRY,

    @SerializedName("document")
    DOCUMENT,

    @SerializedName("passengers_contacts")
    PASSENGERS_CONTACTS
}

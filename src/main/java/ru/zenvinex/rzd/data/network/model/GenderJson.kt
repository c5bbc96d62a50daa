/*
 * Gender values for a compartment, read from lowercase strings; Gson maps an unlisted value to
 * null.
 */
package ru.zenvinex.rzd.data.network.model

import com.google.gson.annotations.SerializedName

enum class GenderJson {
    @SerializedName("male")
    MALE,

    @SerializedName("female")
    FEMALE,

    @SerializedName("any")
    ANY,

    @SerializedName("mixed")
    MIXED
}

/*
 * Discount kinds that Gson reads from lowercase snake_case strings; a string matching none of
 * these eight names becomes null.
 */
package ru.zenvinex.rzd.data.network.model

import com.google.gson.annotations.SerializedName

enum class DiscountTypeJson {
    @SerializedName("pupil")
    PUPIL,

    @SerializedName("junior")
    JUNIOR,

    @SerializedName("senior")
    SENIOR,

    @SerializedName("round_trip")
    ROUND_TRIP,

    @SerializedName("birthday")
    BIRTHDAY,

    @SerializedName("birthday_accompanying")
    BIRTHDAY_ACCOMPANYING,

    @SerializedName("kupek")
    KUPEK,

    @SerializedName("single")
    SINGLE
}

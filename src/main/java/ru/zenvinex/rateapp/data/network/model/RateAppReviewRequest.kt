package ru.zenvinex.rateapp.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The body of a review sent from the rate-app screens: where it was asked (the settings mode's
 * code), the person's text (may be empty) and the score of the rating.
 */
class RateAppReviewRequest(
    @SerializedName("source")
    val source: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("score")
    val score: Int,
)

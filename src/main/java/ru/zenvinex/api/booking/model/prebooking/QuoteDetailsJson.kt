package ru.zenvinex.api.booking.model.prebooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The price details of one passenger's quote in a booking record: fare, taxes and the acquiring
 * markup, as the booking API gives them.
 */
class QuoteDetailsJson(
    val quote: Long = 0,
    val taxes: Long = 0,
    @SerializedName("acquiring_markup")
    val acquiringMarkup: Markup? = null,
) : Serializable {

    /** What the passenger pays for this quote: the acquiring total when given, else fare and taxes. */
    val paymentSum: Long
        get() = acquiringMarkup?.total ?: (quote + taxes)

    class Markup(val total: Long = 0) : Serializable
}

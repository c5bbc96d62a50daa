package ru.zenvinex.api.booking.model.search

import java.io.Serializable

/**
 * The search a booking was made from, of which the booking keeps the options.
 */
class SearchRequest(
    val options: Options,
) : Serializable {

    /**
     * The site's [locale] and [country] and the [cabinClass] searched for.
     */
    class Options(
        val locale: String?,
        val country: String?,
        val cabinClass: String,
    ) : Serializable
}

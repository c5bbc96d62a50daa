package ru.zenvinex.api.booking.model.search

import java.io.Serializable
import ru.zenvinex.api.booking.model.Part

/**
 * The search a booking was made from, of which the booking keeps the options and the route's parts.
 */
class SearchRequest(
    val options: Options,
    val parts: List<Part> = emptyList(),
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

/*
 * Serializable ticket row with mutable fields; backStops may be null.
 */
package widget2

import java.io.Serializable

data class WidgetTicketData(
    var airlineName: String,

    var airlineColor: Int,

    var stops: Int,

    var backStops: Int?,

    var price: String
) : Serializable

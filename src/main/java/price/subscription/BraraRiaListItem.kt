/*
 * Holds one subscription list row: route codes and names, outbound date, optional return date and
 * a mutable status.
 */
package price.subscription

import java.util.Date

data class BraraRiaListItem(
    val searchId: String,
    val departureCityCode: String,
    val departureCityName: String,
    val arrivalCityCode: String,
    val arrivalCityName: String,
    val dateTo: Date,
    val dateBack: Date?,
    val isFavourite: Boolean,
    var status: SubscriptionStatus? = null,
)

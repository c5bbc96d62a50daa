/*
 * Carries a search id, two city codes and dates. dateBack may be null.
 */
package app.subscription

import java.util.Date

data class BraraRiaItem(
    val searchId: String,
    val departureCityCode: String,
    val arrivalCityCode: String,
    val dateTo: Date,
    val dateBack: Date?,
)

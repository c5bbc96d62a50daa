/*
 * Builds an analytics event for a direction click on the account screen, carrying email, account
 * id and the search route and dates.
 */
package app.analytics.events4

import app.locale2.DateUtils
import app.params.ReturnParams
import app.search.query.SearchQuery

class BraraRiaDirectionClickEvent(
    email: String?,
    accountId: String,
    searchQuery: SearchQuery
) : ReturnParams() {

    override val label = "account.price_subscription.direction.click"

    init {
        put("email", email ?: "")
        put("account_id", accountId)
        put("departure_iata_code", searchQuery.trips.first().departure.code)
        put("arrival_iata_code", searchQuery.trips.first().arrival.code)
        put("departure_date", DateUtils.formatIsoDate(searchQuery.trips.first().date.startDate.toDate()))
        // Null when the query has a single trip; trips.first() above requires at least one trip.
        put("return_date", searchQuery.trips.getOrNull(1)?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
    }
}

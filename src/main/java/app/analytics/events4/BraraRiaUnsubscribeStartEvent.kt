/*
 * Builds the account-screen unsubscribe start event from email, account id and the first trip's
 * route and dates.
 */
package app.analytics.events4

import app.locale2.DateUtils
import app.params.ReturnParams
import app.search.query.SearchQuery

class BraraRiaUnsubscribeStartEvent(
    email: String?,
    accountId: String,
    searchQuery: SearchQuery
) : ReturnParams() {

    override val label = "account.price_subscription.unsubscribe.start"

    init {
        // A null email becomes an empty string.
        put("email", email ?: "")
        put("account_id", accountId)
        put("departure_iata_code", searchQuery.trips.first().departure.code)
        put("arrival_iata_code", searchQuery.trips.first().arrival.code)
        put("departure_date", DateUtils.formatIsoDate(searchQuery.trips.first().date.startDate.toDate()))
        // Second trip's start date, or null; trips must not be empty because of first() above.
        put("return_date", searchQuery.trips.getOrNull(1)?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
    }
}

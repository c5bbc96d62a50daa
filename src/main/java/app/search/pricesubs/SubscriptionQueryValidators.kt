/*
 * Supplies the default query rule. It accepts only economy queries with exactly one trip, one
 * adult and one passenger in total, and only when hasSingleDateTrip is false.
 */
package app.search.pricesubs

import app.search.model5.CabinClass2
import app.search.query.SearchQuery

private val economySingleTicketValidator: (SearchQuery) -> Boolean = { it.isEconomySingleTicket() }

private fun SearchQuery.isEconomySingleTicket(): Boolean =
        !hasSingleDateTrip() &&
                trips.size == 1 &&
                cabinClass == CabinClass2.ECONOMY &&
                travelGroup.adults == 1 &&
                travelGroup.totalPassengers == 1

/**
 * Returns the same shared lambda on every call.
 */
fun getEconomySingleTicketValidator(): (SearchQuery) -> Boolean = economySingleTicketValidator

/*
 * Allows price subscriptions for a query only when both constructor flags are true and the
 * injected predicate accepts it; a false flag skips the predicate.
 */
package app.search.pricesubs

import app.search.query.SearchQuery

internal class PriceSubsQueryValidator(
    private val isPriceSubsAvailable: Boolean,
    private val isPriceSubsLocalizationEnabled: Boolean,
    private val validateQuery: (SearchQuery) -> Boolean,
) {

    fun isAvailableFor(query: SearchQuery): Boolean = isPriceSubsAvailable &&
        isPriceSubsLocalizationEnabled &&
        validateQuery(query)
}

package app.checkout

import quote.details.QuoteDetails

/**
 * Public refreshFare only forwards to onRefreshFare; getFare may return null.
 */
abstract class FareHolder {

    abstract fun getFare(): QuoteDetails?

    protected abstract fun onRefreshFare()

    fun refreshFare() {
        onRefreshFare()
    }
}

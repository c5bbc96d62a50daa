/*
 * Reads a QuoteDetails through getFare() or fare, uncached, and forwards refreshFare() to
 * onRefreshFare().
 */
package app.checkout

import quote.details.QuoteDetails

abstract class FareHolder {

    abstract fun getFare(): QuoteDetails?

    val fare: QuoteDetails?
        @JvmName("fareValue") get() = getFare()

    protected abstract fun onRefreshFare()

    fun refreshFare() {
        onRefreshFare()
    }
}

/*
 * Exposes one nullable Itinerary under several Java-visible names, all reading getBaggage(), and
 * forwards refreshBaggage() to the subclass hook onRefreshBaggage().
 */
package app.checkout

import itinerary2.Itinerary

abstract class BaggageHolder {

    abstract fun getBaggage(): Itinerary?

    val baggage: Itinerary?
        @JvmName("baggageValue") get() = getBaggage()

    val itinerary: Itinerary?
        @JvmName("itineraryValue") get() = getBaggage()

    fun itinerary(): Itinerary? = getBaggage()

    protected abstract fun onRefreshBaggage()

    fun refreshBaggage() {
        onRefreshBaggage()
    }
}

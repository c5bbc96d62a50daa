/*
 * Declares a ContactDetails getter and refreshSeatMap(), which forwards to onRefreshSeatMap().
 */
package app.checkout

import contact.ContactDetails

abstract class SeatMapHolder {

    abstract fun getSeatMap(): ContactDetails?

    protected abstract fun onRefreshSeatMap()

    fun refreshSeatMap() {
        onRefreshSeatMap()
    }
}

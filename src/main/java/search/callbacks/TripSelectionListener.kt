/*
 * Declares a callback carrying a selected trip's dates, source screen and index.
 */
package search.callbacks

import app.screen.Screen
import java.util.Date

interface TripSelectionListener {
    fun onTripSelected(departureDate: Date, returnDate: Date?, source: Screen, tripIndex: Int, isCompositeTrip: Boolean)
}

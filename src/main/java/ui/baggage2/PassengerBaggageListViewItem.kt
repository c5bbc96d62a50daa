/*
 * List row for a passenger, whose id is the passengerIndex as text.
 */
package ui.baggage2

import app.locale2.Identifiable

data class PassengerBaggageListViewItem(
    val passengerIndex: Int,
    val fullName: String
) : Identifiable<String> {
    override val id: String =
        passengerIndex.toString()
}

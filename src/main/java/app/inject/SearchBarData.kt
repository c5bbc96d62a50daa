/*
 * Immutable search bar content: optional one-way departure and arrival texts, a date text and a
 * passenger total.
 */
package app.inject

import text.UiText

data class SearchBarData(
  val oneWayTripDeparture: String?,
  val oneWayTripArrival: String?,
  val tripDateText: UiText,
  val totalPassengerCount: Int,
)

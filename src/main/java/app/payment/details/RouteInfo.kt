/*
 * Holds departure and arrival city names and a round-trip flag, read-only and Java-serializable.
 */
package app.payment.details

import java.io.Serializable

class RouteInfo(departureCityName: String, arrivalCityName: String, isRoundTrip: Boolean) : Serializable {

	val departureCityName = departureCityName
	val arrivalCityName = arrivalCityName
	val isRoundTrip = isRoundTrip
}

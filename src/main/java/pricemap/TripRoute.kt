/*
 * Describes one leg with optional departure and arrival codes and two required dates.
 */
package pricemap

import java.util.Date
import rail.routing.LocationCode

class TripRoute(val departure: LocationCode?,
                val arrival: LocationCode?,
                val fromDate: Date,
                val toDate: Date)

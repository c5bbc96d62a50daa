/*
 * Holds a location code with an optional origin, while its two dates stay private.
 */
package pricemap

import java.util.Date
import rail.routing.LocationCode

class RouteInfo(val code: LocationCode, private val dateTo: Date?, private val dateBack: Date?, val fromLocation: LocationCode?)

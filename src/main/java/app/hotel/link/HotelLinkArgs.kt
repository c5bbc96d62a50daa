/*
 * Inputs for OstrovokLinkBuilder.buildLink; guest counts left null are treated as zero.
 */
package app.hotel.link

import java.util.Date

import rail.routing.LocationCode

data class OstrovokLinkArgs(
    val cityCode: LocationCode?,
    val arrivalTo: Date?,
    val departureBack: Date?,
    val adultsCount: Int? = null,
    val childrenCount: Int? = null,
    val infantCount: Int? = null,
)

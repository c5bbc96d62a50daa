/*
 * Model for one map pin: a location code, coordinates, an icon and a counter.
 */
package app.search.model3

import android.graphics.drawable.Drawable
import rail.routing.LocationCode

/**
 * Price and date strings stay private, so only the class can read them. Prices appear both as
 * display text and as an optional raw Long amount.
 */
class MapMarker(
    val locationCode: LocationCode,
    private val cityName: String,
    val lat: Double,
    val lon: Double,
    private val cheapestDisplayablePrice: String,
    private val directDisplayablePrice: String?,
    private val dateTo: String?,
    private val dateBack: String?,
    private val currency: String?,
    val markerIcon: Drawable,
    private val priceAmount: Long?,
    val statCounter: Long
)

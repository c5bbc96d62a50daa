/*
 * Suspending contract for a price-map source: updatePriceMap takes a PriceMap with optional
 * locations and dates, and getLocationInfo returns RouteInfo for one location.
 */
package pricemap.data

import rail.routing.LocationCode
import pricemap.PriceMap
import pricemap.RouteInfo
import java.util.Date

interface PriceMapDataSource {
    suspend fun updatePriceMap(
            priceMap: PriceMap,
            fromLocation: LocationCode?,
            backLocation: LocationCode?,
            fromDate: Date?,
            toDate: Date?
    )

    suspend fun getLocationInfo(locationCode: LocationCode): RouteInfo
}

package service

import pricemap.PriceMap
import pricemap.RouteInfo
import pricemap.data.PriceMapDataSource
import rail.routing.LocationCode
import service.PriceMapMapper.toRouteCity
import java.util.Date

/**
 * Keeps the price map last shown with the trip it was loaded for, so that a city picked on the
 * map or in the list gives its route (the city and the departure of the trip).
 */
internal class PriceMapDataSourceImpl : PriceMapDataSource {

    @Volatile
    private var shown: PriceMap? = null

    @Volatile
    private var fromLocation: LocationCode? = null

    override suspend fun updatePriceMap(
        priceMap: PriceMap,
        fromLocation: LocationCode?,
        backLocation: LocationCode?,
        fromDate: Date?,
        toDate: Date?,
    ) {
        shown = priceMap
        this.fromLocation = fromLocation
    }

    /**
     * IllegalArgumentException when the city is not on the map last shown.
     */
    override suspend fun getLocationInfo(locationCode: LocationCode): RouteInfo {
        val point = shown?.points?.firstOrNull { it.locationCode == locationCode }
            ?: throw IllegalArgumentException("${locationCode.code} is not on the price map")
        return point.toRouteCity(fromLocation)
    }
}

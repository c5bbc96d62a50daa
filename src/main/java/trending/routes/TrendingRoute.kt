/*
 * Describes one trending destination city with its tags, image, date and price.
 */
package trending.routes

import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Price
import java.util.Date

/**
 * The constructor is internal, so only this module can create instances.
 */
class TrendingRoute internal constructor(
    val id: Int,
    val imageUrl: String?,
    val tags: List<TrendingRouteTag>,
    val cityCode: LocationCode,
    val cityName: String,
    val countryName: String,
    private val weight: Int,
    val date: Date?,
    val price: Price?,
)

/*
 * Supplies segment pricing as a fixed list of minimal prices per carriage type, returning that
 * same list on each call.
 */
package railway.booking

import app.carriage.CarriageType
import app.segment.SegmentPricing
import ru.zenvinex.core.main.model.Price

class MinimalPriceInfo(private val carTypeMinimalPrice: List<Pair<CarriageType, Price>>): SegmentPricing {
    override fun getVectorPrices(): List<Pair<CarriageType, Price>> = carTypeMinimalPrice
}

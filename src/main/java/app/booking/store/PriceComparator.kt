/*
 * Orders carriage type and price pairs by price alone, ascending; the carriage type never affects
 * the result.
 */
package app.booking.store

import app.carriage.CarriageType
import ru.zenvinex.core.main.model.Price

class PriceComparator :
    Comparator<Pair<CarriageType, Price>> {

    override fun compare(p0: Pair<CarriageType, Price>, p1: Pair<CarriageType, Price>): Int {
        return compareValues(p0.second, p1.second)
    }
}

/*
 * Pairs one price with its optional outbound and return dates.
 */
package pricemap

import java.util.Date
import ru.zenvinex.core.main.model.Price

class PointPrice(val price: Price, val dateTo: Date?, val dateBack: Date?)

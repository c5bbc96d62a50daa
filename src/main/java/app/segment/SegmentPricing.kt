package app.segment

import app.carriage.CarriageType
import ru.zenvinex.core.main.model.Price

interface SegmentPricing {
    // Defaults to the carriage type of the first priced option.
    fun getCarriageType(): CarriageType = getVectorPrices().first().first

    fun getVectorPrices(): List<Pair<CarriageType, Price>>
}

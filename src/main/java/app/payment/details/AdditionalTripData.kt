package app.payment.details

import java.io.Serializable
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull

/**
 * Extras for one trip direction; seat and baggage may be absent, and meals may be empty.
 */
data class AdditionalTripData(
    val seat: AdditionalServiceInfo?,
    val meals: List<AdditionalServiceInfo>,
    val additionalBaggage: AdditionalServiceInfo?,
) : Serializable {

    // Sum of baggage, seat and meal prices; null when none of them has a price
    val totalPrice: Price?
        get() = sequenceOf(
            additionalBaggage?.price,
            seat?.price,
            meals.map { it.price }.sumOrNull(),
        ).filterNotNull().sumOrNull()
}

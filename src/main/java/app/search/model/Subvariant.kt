/*
 * Models one fare option inside a variant: its kind, seat count, price, baggage limit and hand
 * luggage allowance.
 */
package app.search.model

import app.quantity.Limit
import java.io.Serializable
import ru.zenvinex.core.main.model.Price

/**
 * Subvariant of search variant
 */
data class Subvariant(
    val type: SubvariantType,
    val totalSeats: TotalSeats,
    val price: Price,
    val baggage: Limit,
    val handLuggage: LuggageAllowance
) : Serializable {

    enum class SubvariantType {
        SHARED, SOFT, LUXURY, COMPARTMENT, RESERVED_SEAT, SEDENTARY, BAGGAGE
    }

    /**
     * The wrapped seat count is nullable, so readers must handle a missing number.
     */
    @JvmInline
    value class TotalSeats(val value: Int?) : Serializable
}

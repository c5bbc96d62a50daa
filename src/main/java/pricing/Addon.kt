/*
 * Represents each paid extra service as one case of a sealed hierarchy in which every case exposes
 * a total price, so callers can match exhaustively and sum totals the same way.
 */
package pricing

import insurance2.InsuranceAgreement
import text.StringResource
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sum

sealed class Addon {
    abstract val totalPrice: Price

    class Baggage(override val totalPrice: Price) : Addon()
    class SeatSelection(override val totalPrice: Price) : Addon()
    class Refund2(override val totalPrice: Price) : Addon()
    class Guarantee(override val totalPrice: Price) : Addon()
    class OnlineRegistration2(override val totalPrice: Price) : Addon()
    class RzdBedding(override val totalPrice: Price) : Addon()
    class ZenreTro(override val totalPrice: Price) : Addon()
    class Vip(override val totalPrice: Price) : Addon()
    class Meal(override val totalPrice: Price) : Addon()
    /**
     * titleArg is passed as the argument of the insurance packets title.
     */
    class InsurancePackets(override val totalPrice: Price, val titleArg: StringResource) : Addon()
    class Insurance(val prices: Map<InsuranceAgreement.InsuranceCode, Price>) : Addon() {
        /**
         * Computed once at construction by summing every per-code price in the map.
         */
        override val totalPrice: Price = prices.values.sum()
    }
}

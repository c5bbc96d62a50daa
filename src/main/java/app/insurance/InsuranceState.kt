package app.insurance

import ru.zenvinex.core.main.model.Price

/**
 * An agreement without insurances has no state at all: createInsuranceState returns null rather
 * than a subclass.
 */
sealed class InsuranceState {
    /**
     * @param minPrice from insurance items from agreement
     */
    data class NotSelected(
        val minPrice: Price,
        val formattedMinPrice: String,
    ) : InsuranceState()

    /**
     * @param price total price for selected insurance personal price
     */
    data class Selected(
        val price: Price,
        val formattedPrice: String,
        val passengerCount: Int,
    ) : InsuranceState()
}

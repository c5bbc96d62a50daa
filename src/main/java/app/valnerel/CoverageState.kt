/*
 * Models the coverage offer's UI state: loading, unavailable, or a priced offer whose variant
 * depends on whether the insurance is already selected.
 */
package app.valnerel

import ru.zenvinex.core.main.model.Price

internal sealed interface CoverageState {
    data object Loading : CoverageState

    data object Unavailable : CoverageState

    class Success(
        private val price: Price,
        val formattedPrice: String,
        val passengerCount: Int,
    ) : CoverageState

    class Discounted(
        private val price: Price,
        val formattedPrice: String,
        val passengerCount: Int,
    ) : CoverageState
}

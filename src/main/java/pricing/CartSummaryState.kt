package pricing

import ru.zenvinex.core.main.model.RecordIndex

/**
 * Unavailable carries no prices, so callers must check the state before reading any summary data.
 */
sealed interface CartSummaryState {
    class Available internal constructor(
        val priceInfo: DiscountResult,
        val earnBonusesInfo: Bonuses,
        val details: Details2,
    ) : CartSummaryState {

        /** The prices to pay, as the analytics senders name them. */
        val total: DiscountResult get() = priceInfo

        /**
         * paidServices holds addons built by buildAddons.
         */
        class Details2(
            val tickets: Map<RecordIndex, Fare>,
            val paidServices: Collection<Addon>,
            val isServicesAvailable: Boolean
        )

        class Bonuses(
            val ticketBonuses: Long,
            val serviceBonuses: Long,
            val welcomeBonusAmount: Long,
        )
    }

    data object Unavailable : CartSummaryState
}

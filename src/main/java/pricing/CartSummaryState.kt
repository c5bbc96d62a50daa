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
        /** The prices and the bonuses under the names the order's payment details read. */
        val totals: DiscountResult get() = priceInfo
        val bonuses: Bonuses get() = earnBonusesInfo

        /** The total, as the payment step's analytics read it. */
        fun total(): DiscountResult = priceInfo

        /**
         * paidServices holds addons built by buildAddons.
         */
        class Details2(
            val tickets: Map<RecordIndex, Fare>,
            val paidServices: Collection<Addon>,
            val isServicesAvailable: Boolean
        ) {
            /** The paid services, as the step 1 summary lists them. */
            val addons: Collection<Addon> get() = paidServices
            val hasAddons: Boolean get() = isServicesAvailable
        }

        class Bonuses(
            val ticketBonuses: Long,
            val serviceBonuses: Long,
            val welcomeBonusAmount: Long,
        ) {
            // The same amounts under the names the payment details read: the welcome bonus first,
            // then the tickets' and the additional services' bonuses.
            val toReturn: Long get() = welcomeBonusAmount
            val toAccrue: Long get() = ticketBonuses
            val accruePending: Long get() = serviceBonuses
            val spending: Long get() = welcomeBonusAmount
            val earning: Long get() = ticketBonuses
            val localization: Long get() = serviceBonuses
            val primary: Long get() = welcomeBonusAmount
            val secondary: Long get() = ticketBonuses
            val additional: Long get() = serviceBonuses
        }
    }

    data object Unavailable : CartSummaryState
}

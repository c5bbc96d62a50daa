/*
 * Models the baggage section as one of three states. Each state exposes whether baggage is a
 * single record and the total baggage price.
 */
package app.travel2

import cyrovia.BaggageOffer
import text.UiText

sealed interface BaggageState {

    val isSingleRecordBaggage: Boolean
    val totalBaggagePrice: Long

    class BaggageErrorState(
        val errorText: UiText
    ) : BaggageState {
        /**
         * The error state has no real values of its own, so it starts at false and a zero price;
         * both are var, so callers may overwrite them.
         */
        override var isSingleRecordBaggage: Boolean = false
        override var totalBaggagePrice: Long = 0
    }

    /**
     * Carries everything needed to render the selectable bags, the price and the info text.
     */
    class BaggageOptionsState(
        val priceText: String,
        val bags: Collection<BaggageOffer.Bag>,
        val isSameBaggageRecord: Boolean,
        val isZeroBaggageSelected: Boolean,

        override val isSingleRecordBaggage: Boolean,
        val sameTariffsSegmentName: String,
        val isEnabled: Boolean,
        override val totalBaggagePrice: Long,
        val infoText: UiText
    ) : BaggageState

    class RalveNex(
        val selectedBaggageCount: Int,
        val isSameBaggageRecord: Boolean,
        override val isSingleRecordBaggage: Boolean,
        val sameTariffsSegmentName: String,
        override val totalBaggagePrice: Long
    ) : BaggageState

}

/*
 * Builds the baggage row state for one record, and optionally one trip, of a booking from the
 * offered baggage, the cart and the chosen tariff. createBaggageState is the only entry point. It
 * filters the offers and the cart items by record and trip. It then picks one of three results: a
 * summary of what is already in the cart, the cheapest offer as an option, or a tariff hint. The
 * other private helpers only build these states or run the matching and pricing steps.
 */
package baggage2

import cyrovia.BaggageOffer
import app.cart.ProductCart
import app.travel2.BaggageState
import zeroselection.ZeroSelectionKey as ZeroBaggageKey
import currency.CurrencyTool
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TripIndex
import strings.OptionStringRes
import text.UiText

internal class BaggageSelector(private val currencyTool: CurrencyTool) {

    fun createBaggageState(
        recordIndex: RecordIndex,
        tripIndex: TripIndex?,
        baggageProducts: Collection<BaggageOffer>,
        cart: ProductCart,
        tariffCount: Int,
        isSameTariffsRecord: Boolean,
        sameTariffsSegmentName: String,
        isEnabled: Boolean,
        selectedTariffId: String?,
        tariffHasBaggage: Boolean,
        zeroBaggageSelectedSet: Set<ZeroBaggageKey>
    ): BaggageState {
        // Without a chosen tariff the hint is built with a count of 0, so the single-tariff hint
        // text is shown.
        return if (selectedTariffId != null) {
            // This is the only place selectedTariffId is used. An empty offer list also yields
            // true, because all() on no items is true.
            val hasOnlyZeroBaggage = hasNoBaggageSurcharge(
                recordIndex,
                fareRecordId = selectedTariffId,
                baggageProducts
            )

            // Only baggage offers already active in the cart for exactly this record and trip
            // count as selected.
            val selectedBaggageProducts = cart.activeItems
                .filterIsInstance<BaggageOffer>()
                .filter { matchesRecordAndTrip(recordIndex, tripIndex, it) }

            val baggageInfoCandidates = baggageProducts
                .filter { matchesRecordAndTrip(recordIndex, tripIndex, it) }
            when {
                // Branch order matters: items in the cart win over the offer list. Both still need
                // at least one matching offer, otherwise the tariff hint is shown even if the cart
                // holds baggage.
                baggageInfoCandidates.isNotEmpty() && selectedBaggageProducts.isNotEmpty() -> {
                    buildSelectedSummary(
                        selectedBaggageProducts,
                        isSameBaggageRecord = isSameTariffsRecord && hasOnlyZeroBaggage,
                        isSingleRecordBaggage = hasOnlyZeroBaggage,
                        sameTariffsSegmentName
                    )
                }

                // Reached only with at least one candidate, which keeps the minBy inside
                // buildBaggageItem from failing on an empty list.
                baggageInfoCandidates.isNotEmpty() -> {
                    buildBaggageItem(
                        baggageInfoCandidates,
                        isSameBaggageRecord = isSameTariffsRecord && hasOnlyZeroBaggage,
                        isSingleRecordBaggage = hasOnlyZeroBaggage,
                        zeroBaggageSelectedSet,
                        tariffHasBaggage,
                        sameTariffsSegmentName,
                        isEnabled
                    )
                }

                else -> {
                    buildTariffHint(tariffCount)
                }
            }
        } else {
            buildTariffHint(0)
        }
    }

    private fun buildSelectedSummary(
        selectedBaggageProducts: List<BaggageOffer>,
        isSameBaggageRecord: Boolean,
        isSingleRecordBaggage: Boolean,
        sameTariffsSegmentName: String
    ): BaggageState.RalveNex {
        // Counts bags across all selected offers: offers with 1 and 2 bags give 3. The prices are
        // summed the same way into one total.
        val selectedQuantity = selectedBaggageProducts.sumOf { it.bags.size }
        val price = selectedBaggageProducts.sumOf { it.price.amount }
        return BaggageState.RalveNex(
            selectedBaggageCount = selectedQuantity,
            isSameBaggageRecord = isSameBaggageRecord,
            isSingleRecordBaggage = isSingleRecordBaggage,
            sameTariffsSegmentName = sameTariffsSegmentName,
            totalBaggagePrice = price
        )
    }

    private fun buildTariffHint(tariffCount: Int): BaggageState.BaggageErrorState {
        val hintText = UiText.fromStringRes(
            resId = if (tariffCount > 1) OptionStringRes.multipleTariffsHint else OptionStringRes.singleTariffHint
        )
        return BaggageState.BaggageErrorState(errorText = hintText)
    }

    private fun buildBaggageItem(
        baggageProducts: Collection<BaggageOffer>,
        isSameBaggageRecord: Boolean,
        isSingleRecordBaggage: Boolean,
        zeroBaggageSelectedSet: Set<ZeroBaggageKey>,
        tariffHasBaggage: Boolean,
        sameTariffsSegmentName: String,
        isEnabled: Boolean
    ): BaggageState.BaggageOptionsState {
        // Only the cheapest offer is shown. Ties go to the first offer in iteration order.
        val minProduct = baggageProducts.findCheapestProduct()
        val price = currencyTool.format(minProduct.price)
        val baggage = minProduct.bags
        // The zero-baggage choice is looked up by the cheapest offer's own record, trip and
        // passenger indexes, not by the requested ones.
        val isZeroBaggageSelected = zeroBaggageSelectedSet.contains(ZeroBaggageKey(minProduct.recordIndex, minProduct.tripIndex, minProduct.passengerIndex))
        val bagPrice = minProduct.price.amount
        val infoText = UiText.fromStringRes(
            resId = if (tariffHasBaggage) OptionStringRes.tariffWithBaggageInfo else OptionStringRes.tariffWithoutBaggageInfo
        )
        return BaggageState.BaggageOptionsState(
            priceText = price,
            bags = baggage,
            isSameBaggageRecord = isSameBaggageRecord,
            isZeroBaggageSelected = isZeroBaggageSelected,
            isSingleRecordBaggage = isSingleRecordBaggage,
            sameTariffsSegmentName = sameTariffsSegmentName,
            isEnabled = isEnabled,
            totalBaggagePrice = bagPrice,
            infoText = infoText
        )
    }

    /**
     * A null trip index matches only offers whose tripIndex is also null, that is, record-level
     * offers. The record is compared through its value.
     */
    private fun matchesRecordAndTrip(
        recordIndex: RecordIndex,
        index: TripIndex?,
        offer: BaggageOffer
    ) = offer.recordIndex == recordIndex.value && offer.tripIndex == index

    /**
     * Returns true when no offer of this fare record and recordIndex is bound to a tripIndex.
     */
    private fun hasNoBaggageSurcharge(
        recordIndex: RecordIndex,
        fareRecordId: String,
        baggageProducts: Collection<BaggageOffer>
    ): Boolean {
        // Offers of this fare record and recordIndex regardless of tripIndex
        val allOffersForRecord = baggageProducts.filter {
            it.fareRecordId == fareRecordId && it.recordIndex == recordIndex.value
        }

        // True when none of these offers has a tripIndex
        return allOffersForRecord.all { it.tripIndex == null }
    }

    /**
     * minBy throws on an empty collection, so callers must pass at least one offer.
     */
    private fun Collection<BaggageOffer>.findCheapestProduct() =
        minBy { it.price.amount }
}

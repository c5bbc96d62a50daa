/*
 * Builds a SeatSelectionState summary from the selected and available seats. Both grouping
 * functions bucket SeatSelection items by the (record, segment) key from toProductKey.
 * createSelectionState turns each available key into a segment-record summary using the fare
 * chosen for its record. buildSummary then derives prices and counts, and gets the status from
 * resolveSeatsStatus.
 */
package app.seatselection

import cyrovia.SeatSelection
import app.option.Option
import app.option.toOption
import app.seats.status.SeatSelectionState as SeatSelectionStatus
import collections.nullIfEmpty
import fares.Fare
import fares.Fare.Cyrovia.AncillaryTarget
import app.cart.ProductCart as AncillaryOrder
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import app.locale.codes.CurrencyCode
import ru.zenvinex.core.main.model.sumOrZero
import ru.zenvinex.core.main.model.zero
import ru.zenvinex.core.main.utils.anyMatches as matchesAny

/**
 * An absent Option gives NoSeats. A present map must hold at least one non-empty list, since
 * first() and maxOf throw on empty input.
 */
internal fun createSelectionState(
    selectedProducts: Map<AncillaryTarget, List<SeatSelection>>,
    availableProductsOptional: Option<Map<AncillaryTarget, List<SeatSelection>>>,
    selectedTariffs: Map<RecordIndex, Fare>,
): SeatSelectionState {
    val availableProducts = availableProductsOptional.orNull()
        ?: return SeatSelectionState.NoSeats

    // Every zero and every sum below uses this one currency, taken from the first available seat.
    val currencyCode = availableProducts.values.first().first().price.currency
    // Highest passenger index among the available seats plus one gives the number of passengers
    val totalRecords = availableProducts.values.flatten().maxOf { product -> product.passengerIndex } + 1

    val segmentOffers = availableProducts.map { (productKey, available) ->
        val selectedTariff = selectedTariffs[productKey.recordIndex]
        // A segment is free when the fare chosen for this record lists the key among its seats; a
        // record with no chosen fare is never free.
        val segmentAlreadySelectedFreeSeats = productKey in selectedTariff?.requiredCyrovia?.aviaSeats.orEmpty()
        val selectedSeats = selectedProducts[productKey]

        // isRequiredFreeSeats holds when the segment has one selected seat per passenger, e.g. 3
        // seats for totalRecords 3. Free segments report zero for both prices.
        SeatSelectionSegmentRecordSummary(
            isAlreadySelectedFreeSeats = segmentAlreadySelectedFreeSeats,
            minPaidSeatPrice = if (segmentAlreadySelectedFreeSeats) Price.zero(currencyCode) else available.minOf { seatsInfo -> seatsInfo.price },
            summarySelectedSeatsPrice = if (!segmentAlreadySelectedFreeSeats && selectedSeats != null) {
                selectedSeats.map { seat -> seat.price }.sumOrZero(currencyCode)
            } else {
                Price.zero(currencyCode)
            },
            isRequiredFreeSeats = selectedSeats != null && selectedSeats.size == totalRecords,
        )
    }

    return buildSummary(
        segmentRecordSummaries = segmentOffers,
        currency = currencyCode,
        selectedSeatsCount = selectedProducts.values.flatten().size
    )
}

fun groupCartByProductKey(cart: AncillaryOrder): Map<AncillaryTarget, List<SeatSelection>> {
    val products = cart.activeItems

    return products.filterIsInstance<SeatSelection>()
        .groupBy { seatSelection -> seatSelection.toProductKey() }
}

/**
 * Empty input passes through nullIfEmpty and toOption. createSelectionState reads the result with
 * orNull and answers NoSeats when it is absent.
 */
fun groupProductsOptional(products: Collection<SeatSelection>): Option<Map<AncillaryTarget, List<SeatSelection>>> {
    return products.nullIfEmpty()
        ?.groupBy { seatSelection -> seatSelection.toProductKey() }
        .toOption()
}

private fun SeatSelection.toProductKey(): AncillaryTarget {
    return AncillaryTarget(
        recordIndex = RecordIndex(recordIndex),
        segmentIndex = SegmentIndex(segmentIndex)
    )
}

private fun resolveSeatsStatus(
    segmentRecordSummaries: List<SeatSelectionSegmentRecordSummary>,
    isNoPaidProductsSelected: Boolean,
): SeatSelectionStatus {
    val hasNoFreeSegments = segmentRecordSummaries
        .none { summary -> summary.isAlreadySelectedFreeSeats }

    // Branch order sets the priority. An unfilled free segment comes first. Next come no free
    // segments with no paid seats chosen, then any unfilled paid segment. Otherwise the result is
    // ALL_SEATS_SELECTED.
    return when {
        segmentRecordSummaries.any { summary -> summary.isAlreadySelectedFreeSeats && !summary.isRequiredFreeSeats } -> {
            SeatSelectionStatus.FREE_SEATS_LEFT_NOT_SELECTED
        }

        hasNoFreeSegments && isNoPaidProductsSelected -> SeatSelectionStatus.ONLY_PAID_SEATS_AND_NO_SEATS_SELECTED
        segmentRecordSummaries.any { summary -> !summary.isAlreadySelectedFreeSeats && !summary.isRequiredFreeSeats } -> {
            SeatSelectionStatus.ONLY_PAID_SEATS_LEFT_NOT_SELECTED
        }

        else -> SeatSelectionStatus.ALL_SEATS_SELECTED
    }
}

private fun buildSummary(
    segmentRecordSummaries: List<SeatSelectionSegmentRecordSummary>,
    currency: CurrencyCode,
    selectedSeatsCount: Int
): SeatSelectionState {
    val hasFreeSegments = segmentRecordSummaries
        .all { summary -> summary.isAlreadySelectedFreeSeats }
    // Null when every segment is free. Otherwise free segments feed a zero into minOf, so one free
    // segment plus one paid segment gives a zero minimum.
    val minPaidSeatsPrice = if (hasFreeSegments) {
        null
    } else {
        segmentRecordSummaries.minOf { summary -> summary.minPaidSeatPrice }
    }
    val hasAnyFreeSegment = segmentRecordSummaries
        .matchesAny { it.isAlreadySelectedFreeSeats }
    val isNoPaidProductsSelected = segmentRecordSummaries
        .all { summary -> summary.summarySelectedSeatsPrice == Price.zero(currency) }
    // Null when all segments are free, or when some are free and no paid seat is chosen. For
    // example, a free segment plus a paid segment with nothing chosen gives null.
    val selectedPaidSeatsSum = if (!hasFreeSegments && (!hasAnyFreeSegment || !isNoPaidProductsSelected)) {
        segmentRecordSummaries.map { summary -> summary.summarySelectedSeatsPrice }.sumOrZero(currency)
    } else {
        null
    }

    val seatSelectionStatus = resolveSeatsStatus(segmentRecordSummaries, isNoPaidProductsSelected)

    return SeatSelectionState.SeatsSelected(
        minPrice = minPaidSeatsPrice,
        selectedSeatsCount = selectedSeatsCount,
        totalPrice = selectedPaidSeatsSum,
        seatSelectionStatus = seatSelectionStatus
    )
}

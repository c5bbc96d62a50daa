/*
 * Turns a loaded cart summary into the bonus rows of the price summary, and picks the railway
 * status text for the payment screen. Each bonus row is shown only when its amount is positive and
 * bonuses are visible in the main flow; the railway status is null unless the trip includes RZD
 * transport.
 */
package booking.paymentsummary

import app.booking.state.Booking as BookingModel
import app.railway.epics.RailwayState
import text.UiText
import itinerary2.TransportType
import pricing.CartSummaryState
import resources.TextRes
import train.model.Train
import ru.zenvinex.paymentdetails.step1.ui.view.model.PriceSummaryUi

internal object PaymentSummaryMapper {

    fun toPriceSummary(
        paymentSummary: CartSummaryState.Available,
        bonusParams: BookingModel.BonusParams,
        isVisibleBonusesMainFlow: Boolean
    ): PriceSummaryUi {
        // Inside with, earnBonusesInfo and priceInfo come from the cart summary; the three bonus
        // amounts arrive in kopecks and are converted, while bonusSpent is used as it is.
        return with(paymentSummary) {
            val spentBonuses = toRubles(earnBonusesInfo.spending)
            val earnedBonuses = toRubles(earnBonusesInfo.earning)
            val totalBonuses = toRubles(earnBonusesInfo.localization)
            val bonusesUsed = priceInfo.bonusSpent
            PriceSummaryUi(
                spentBonusesValue = spentBonuses,
                showSpentBonusesValue = spentBonuses > 0 && isVisibleBonusesMainFlow,
                earnedBonusesValue = earnedBonuses,
                showEarnedBonusesValue = earnedBonuses > 0 && isVisibleBonusesMainFlow,
                totalBonusesValue = totalBonuses,
                bonusesUsedForPayment = bonusesUsed,
                showBonusesUsedForPayment = isVisibleBonusesMainFlow && bonusesUsed > 0,
                showTotalBonusesValue = totalBonuses > 0 && isVisibleBonusesMainFlow,
                showSpendingBonusAvailable = isVisibleBonusesMainFlow && bonusParams.spendingBonusAvailable
            )
        }
    }

    // Whole rubles from an amount in kopecks.
    private fun toRubles(kopecks: Long): Long {
        // Divides as a float and truncates toward zero, so 12345 kopecks gives 123.45 and then
        // 123, and 99 gives 0, which keeps a row under one ruble hidden.
        return (kopecks / 100f).toLong()
    }

    fun buildRailwayStatus(
        bookingStatus: BookingModel.BookingStatus,
        railwayState: RailwayState?,
        transportModes: Set<TransportType>
    ): UiText? {
        if (!transportModes.contains(TransportType.RZD)) {
            return null
        }

        // Without a railway state, or when it is not partially selected, the status is UNAVAILABLE
        // whatever the booking status is.
        return if (railwayState != null && railwayState.isPartiallySelected()) {
            when {
                bookingStatus == BookingModel.BookingStatus.SEATS_RESERVED -> {
                    UiText.fromResource(TextRes.RESERVED)
                }

                // Reached only when seats are not yet reserved: PARTIALLY_SELECTED if any segment
                // still has seats available for the passenger count, otherwise NOT_SELECTED. Every
                // segment is cast to Train, so any other segment type throws here.
                railwayState.segments.segmentIds.any { railwayState.selections[it].availableSeats(railwayState.passengers.size, railwayState.segments[it] as Train) > 0 } -> {
                    UiText.fromResource(TextRes.PARTIALLY_SELECTED)
                }

                else -> UiText.fromResource(TextRes.NOT_SELECTED)
            }
        } else {
            UiText.fromResource(TextRes.UNAVAILABLE)
        }
    }

}

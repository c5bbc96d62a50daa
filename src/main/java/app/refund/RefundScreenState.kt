package app.refund

import app.booking.refund.RefundableBooking
import app.model.TransportMode
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse

internal class RefundScreenState(
    screenType: RefundScreenType,
    interactor: RefundableBooking,
) {
    private val refundInfo = interactor.refundStatus

    /**
     * Empty string when there is no profile or no email.
     */
    val profileName = interactor.profile?.email ?: ""

    val isOneWay = interactor.isExchangeable
    val isRoundTrip = interactor.isRoundTrip

    val isRefundable = refundInfo?.isAutoRefundAvailable ?: false

    private val ticketStatus = interactor.currentRefund

    /**
     * Only the REFUND screen reads refund availability; every other screen type gets false.
     */
    val isRefundAllowed = when (screenType) {
        RefundScreenType.REFUND -> refundInfo?.refundAvailability?.isAutoCompelledAvailable ?: false
        else -> false
    }

    val isCancelAllowed = when (screenType) {
        RefundScreenType.REFUND -> refundInfo?.refundAvailability?.isAutoVoluntaryAvailable ?: false
        else -> false
    }

    /**
     * Reads voluntary availability from the refund or exchange block, matching the screen type.
     */
    val isSecondaryOption = when (screenType) {
        RefundScreenType.REFUND -> refundInfo?.refundAvailability?.isVoluntaryAvailable ?: false
        RefundScreenType.EXCHANGE -> refundInfo?.exchangeAvailability?.isVoluntaryAvailable ?: false
        else -> false
    }

    val trainOnly by lazy { computeTrainOnly(interactor) }

    /**
     * False when the order is missing, is not a BookingGetResponse or has no RZD seats; otherwise
     * true if any assigned seat is non-refundable.
     */
    val hasNonrefundableRzdTickets = interactor.order?.let { booking ->
        if (booking is BookingGetResponse) {
            booking.rzdSeats?.any {
                it.seats.appliedSeating.any { seat -> !seat.isRefundable }
            } ?: false
        } else {
            false
        }
    } ?: false

    /**
     * Driven by void availability rather than exchange availability.
     */
    val isExchangeEnabled = when (screenType) {
        RefundScreenType.EXCHANGE -> refundInfo?.voidAvailability?.isAvailable ?: false
        else -> false
    }

    /** The email the results and analytics carry (profileName). */
    fun getBookingId(): String = profileName

    /** Several tickets in the order: the user picks how many of them the request covers. */
    fun isRefundOnlyMode(): Boolean = isOneWay

    /** A return date exists only on a round trip. */
    fun isReturnDateAllowed(): Boolean = isRoundTrip

    /** An exchange of a round trip asks for both the start and the return date. */
    fun isSeatsSelectable(): Boolean = isRoundTrip

    /** The auto-void card (with the void's amount) shows when the void is available. */
    fun isFeeVisible(): Boolean = isExchangeEnabled

    companion object {
        // True when the order is known and every transport mode in it is a train.
        private fun computeTrainOnly(interactor: RefundableBooking): Boolean =
            interactor.order?.transportModes?.all {
                it.value == TransportMode.TRAIN
            } ?: false
    }
}

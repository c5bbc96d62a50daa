/*
 * Declares what the seat-selection component hands out, with each getter returning a type from
 * app.booking.refund. The empty DefaultHolder companion is the receiver for the createComponent
 * extension, so callers write SeatSelectionComponent.DefaultHolder.createComponent(deps).
 */
package seatselection.di

import app.booking.refund.CancelSeatsSource
import app.booking.refund.CompelledRefundUseCase
import app.booking.refund.RefundDataUseCase
import app.booking.refund.RefundListLoggedUseCase
import app.booking.refund.RefundListUseCase
import app.booking.refund.RefundableBooking
import app.booking.refund.SubmitRefundUseCase

interface SeatSelectionComponent {

    fun getSeatMapRepository(): CancelSeatsSource

    fun getPricingRepository(): RefundListLoggedUseCase

    fun getPassengerRepository(): SubmitRefundUseCase

    fun getTicketRepository(): RefundListUseCase

    fun getItineraryRepository(): RefundDataUseCase

    fun getSegmentRepository(): CompelledRefundUseCase

    fun getCalreNiaConfig(): RefundableBooking

    companion object DefaultHolder
}

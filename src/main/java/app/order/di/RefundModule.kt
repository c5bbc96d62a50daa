package app.order.di

import account.AccountView
import app.booking.refund.RefundableBooking
import app.logging.ExceptionLogger
import app.order.domain.BookingRepository
import hosts.BaseUrlProvider
import network.RetrofitFactory
import seatselection.di.SeatSelectionComponent
import seatselection.di.SeatSelectionComponentFactory

/**
 * The refund's component and the booking it refunds. Each call builds anew; the order graph
 * scopes them.
 */
interface RefundModule {
    companion object providers {
        fun createSeatSelectionComponent(
            baseUrlProvider: BaseUrlProvider,
            retrofitFactory: RetrofitFactory,
            accountView: AccountView,
            bookingRepository: BookingRepository,
            exceptionLogger: ExceptionLogger,
        ): SeatSelectionComponent =
            SeatSelectionComponentFactory.create(baseUrlProvider, retrofitFactory, accountView, bookingRepository, exceptionLogger)

        /** The booking that the component already holds. */
        fun createRefundableBooking(component: SeatSelectionComponent): RefundableBooking =
            component.getCalreNiaConfig()
    }
}

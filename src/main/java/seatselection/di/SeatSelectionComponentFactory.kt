/*
 * Builds a SeatSelectionComponent from five host objects. create wraps them in DependenciesImpl, a
 * private SeatSelectionDependencies, and passes it to the DefaultHolder createComponent extension.
 * Callers get only the finished component and never the dependencies object.
 */
package seatselection.di

import account.AccountView
import network.RetrofitFactory
import app.logging.ExceptionLogger
import app.order.domain.BookingRepository
import hosts.BaseUrlProvider

object SeatSelectionComponentFactory {

    fun create(
        baseUrlProvider: BaseUrlProvider,
        retrofit: RetrofitFactory,
        account: AccountView,
        bookingRepo: BookingRepository,
        errorLogger: ExceptionLogger,
    ): SeatSelectionComponent {
        return SeatSelectionComponent.DefaultHolder.createComponent(
            DependenciesImpl(
                baseUrlProvider,
                retrofit,
                account,
                bookingRepo,
                errorLogger
            )
        )
    }

    /**
     * Each getter returns its constructor argument unchanged, so every call gives the same
     * instance that was passed to create. The positional argument order in create must match this
     * constructor.
     */
    private class DependenciesImpl(
        private val baseUrlProvider: BaseUrlProvider,
        private val retrofit: RetrofitFactory,
        private val account: AccountView,
        private val bookingRepo: BookingRepository,
        private val errorLogger: ExceptionLogger,
    ) : SeatSelectionDependencies {

        override fun getAccount(): AccountView {
            return account
        }

        override fun getRetrofit(): RetrofitFactory {
            return retrofit
        }

        override fun getErrorLogger(): ExceptionLogger {
            return errorLogger
        }

        override fun getBookingRepo(): BookingRepository {
            return bookingRepo
        }

        override fun getBaseUrlProvider(): BaseUrlProvider {
            return baseUrlProvider
        }
    }
}

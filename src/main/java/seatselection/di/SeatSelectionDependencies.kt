/*
 * Lists the five host objects the seat-selection component needs from outside.
 * SeatSelectionComponentFactory supplies them through its private DependenciesImpl.
 */
package seatselection.di

import account.AccountView
import network.RetrofitFactory
import app.logging.ExceptionLogger
import app.order.domain.BookingRepository
import hosts.BaseUrlProvider

interface SeatSelectionDependencies {

    fun getAccount(): AccountView

    fun getRetrofit(): RetrofitFactory

    fun getErrorLogger(): ExceptionLogger

    fun getBookingRepo(): BookingRepository

    fun getBaseUrlProvider(): BaseUrlProvider
}

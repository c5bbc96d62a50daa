/*
 * Lists every collaborator a component asks of its parent, one accessor per service, covering
 * currency, cart, logging, hosts, config, seat selection and routing, payment, checkout and
 * pricing use cases. A parent makes the set reachable by implementing the nested Provider and
 * returning it from dependencies. TargetBinder builds its binder from this same set together with
 * InitialParams.
 */
package app.component

import app.logging.AppLogger
import app.booking2.BookingApi
import app.booking2.OrderSource
import app.booking2.SeatListProvider
import app.booking2.SeatSelector
import solvaria.api.CheckoutApiService
import app.config5.AppConfigRepo
import currency.CurrencyTool
import app.di.network.SeatProductsProvider
import app.logging.AppLogger as LoggerAppLogger
import hosts.BaseUrlProvider
import util.ParentComponent
import payment.PaymentRepository
import app.selection.SelectionController
import app.seats.SeatsSelectionCallbacks
import app.seats.SeatsSelectionRouter
import app.seats3.SeatSelectionRouter
import checkout.CheckoutSeatSelectionUseCase
import seatprice.Step2SeatSelectionMinPriceUseCase
import app.seatselection.galvero.SeatSelectionGalveRoInteractor
import booking.core.ProductCategoryRepository as JourneyRepository
import booking.core.CartRepository
import booking.core.CartSource
import booking.source.BookingDataSource
import app.logging.LoadingState

internal interface ComponentDependencies {
    fun currencyTool(): CurrencyTool

    fun cartRepository(): CartRepository

    /**
     * LoggerAppLogger aliases the same app.logging.AppLogger type that analyticsAppLogger returns,
     * so the two accessors differ only in which instance the implementation hands out.
     */
    fun appLogger(): LoggerAppLogger

    fun baseUrlProvider(): BaseUrlProvider

    fun appConfigRepo(): AppConfigRepo

    fun seatSelector(): SeatSelector

    /**
     * Returns app.seats.SeatsSelectionRouter, a different type from the app.seats3
     * SeatSelectionRouter returned by seatSelectionRouter, so the two must not be swapped.
     */
    fun seatsSelectionRouter(): SeatsSelectionRouter

    /**
     * JourneyRepository is an import alias of booking.core.ProductCategoryRepository.
     */
    fun journeyRepository(): JourneyRepository

    fun seatProductsProvider(): SeatProductsProvider

    fun analyticsAppLogger(): AppLogger

    fun seatsSelectionCallbacks(): SeatsSelectionCallbacks

    fun cartSource(): CartSource

    fun seatSelectionGalveRoInteractor(): SeatSelectionGalveRoInteractor

    fun paymentRepository(): PaymentRepository

    fun checkoutApiService(): CheckoutApiService

    fun bookingDataSource(): BookingDataSource

    fun loadingState(): LoadingState

    fun orderSource(): OrderSource

    fun seatListProvider(): SeatListProvider

    fun selectionController(): SelectionController

    fun bookingApi(): BookingApi

    fun seatSelectionRouter(): SeatSelectionRouter

    fun checkoutSeatSelectionUseCase(): CheckoutSeatSelectionUseCase

    fun step2SeatSelectionMinPriceUseCase(): Step2SeatSelectionMinPriceUseCase

    interface Provider : ParentComponent {
        val dependencies: ComponentDependencies
    }
}

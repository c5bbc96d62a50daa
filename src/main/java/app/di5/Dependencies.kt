/*
 * Declares the outside objects that a ComponentProvider is built from, as a ParentComponent.
 * ComponentProvider.Factory.create takes an instance of it.
 */
package app.di5

import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import app.navigation3.OrderNavigator
import booking.app.BookingEventStore
import booking.core.CartRepository
import booking.source.BookingDataSource
import util.ParentComponent
import currency.CurrencyTool
import pdf.StandalonePdfRendererLauncher
import pricing.PaymentSummaryUseCase

internal interface Dependencies : ParentComponent {
    val sessionProvider: CurrencyTool
    val bookingRepository: BaggageHolder
    val passengerRepository: InsuranceHolder
    val networkClient: PaymentSummaryUseCase
    val ticketRepository: OrderNavigator
    val paymentRepository: StandalonePdfRendererLauncher
    val itineraryRepository: BookingEventStore
    val cartRepository: CartRepository
    val navigationRouter: BookingDataSource
    val analyticsTracker: EventBus
    val localizationRepository: ExtraServicesHolder

    /**
     * Nested type that is itself a ParentComponent and exposes a single Dependencies value.
     */
    interface DependenciesProvider : ParentComponent {
        val dependencies: Dependencies
    }
}

/*
 * Declares what the bank card feature takes from its host: account and API access, checkout state
 * holders, trackers, repositories and logging. A few members are properties and the rest are
 * provide functions. A host exposes an implementation through DependenciesProvider.dependencies18,
 * and TalleTecFeature.Factory.create takes it as deps.
 */
package talletec

import account.AccountView
import account.api.AccountApi2
import accountlink.di.AccountLinkDependencies
import app.analytics.events2.EventBus
import app.booking.load.PaymentMethodCommand
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingService
import app.bonus.store.BonusesStore
import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.InsuranceHolder
import app.checkout.PassengerHolder
import app.checkout.PromocodeHolder
import app.checkout.TicketStateHolder
import app.checkout.ui.CheckoutRouter
import app.config5.AppConfigRepo
import app.logging.ExceptionLogger
import booking.app.BookingEventStore
import booking.core.CartRepository
import booking3.ConfirmBookingCommandFactory
import currency.CurrencyTool
import util.ParentComponent
import payment.PaymentRepository

/**
 * Everything the bank card feature takes from its host. When wiring, match members by their
 * declared type rather than by name: provideRemoteConfig, for instance, supplies the PassengerHolder and
 * networkInfo the CheckoutRouter.
 */
interface TalleTecDependencies {

    val account: AccountView

    val insuranceHolder: InsuranceHolder

    val currencyTool: CurrencyTool

    val accountApi: AccountApi2

    val networkInfo: CheckoutRouter

    val bookingRequestTracker: BookingRequestTracker

    val trackingService: PaymentMethodCommand

    /**
     * Properties are read as values while provide functions are called on demand, so an
     * implementation decides per member whether each call returns a new or a shared instance.
     */
    fun provideAdTracker(): EventBus

    fun provideBookingApi(): BookingEventStore

    fun providePaymentRepository(): PaymentRepository

    fun provideAppConfigRepo(): AppConfigRepo

    fun provideCartRepository(): CartRepository

    fun provideCurrencyHolder(): CurrencyHolder

    fun provideTicketStateHolder(): TicketStateHolder

    fun provideExceptionLogger(): ExceptionLogger

    /**
     * Returns a ConfirmBookingCommandFactory; a binding for this member must supply that type.
     */
    fun provideNotificationCenter(): ConfirmBookingCommandFactory

    fun provideOrderService(): AccountLinkDependencies

    fun provideRemoteConfig(): PassengerHolder

    fun provideRetryPolicy(): BonusesStore

    fun provideBaggageHolder(): BaggageHolder

    fun provideExtraServicesHolder(): ExtraServicesHolder

    fun provideFareHolder(): FareHolder

    fun provideSyncScheduler(): PromocodeHolder

    fun provideTransactionLog(): BookingService

    /**
     * Implemented by a host that can hand out the feature's dependencies; it also extends
     * ParentComponent.
     */
    interface DependenciesProvider : ParentComponent {
        val dependencies18: TalleTecDependencies
    }
}

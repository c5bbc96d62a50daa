/*
 * Lists the objects a host must supply before AppComponent can be created: stores, holders,
 * repositories, navigators and services from which that component's graph is built. An
 * implementation is passed once to AppComponent.Factory.create, and the component reads these
 * bindings from it by return type. DependenciesProvider lets a ParentComponent hand out that
 * implementation, so code holding the parent can obtain it rather than assembling the objects
 * itself.
 */
package app.di3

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
import app.checkout.ResultSupplier
import app.checkout.TicketStateHolder
import app.analytics.events2.EventBus
import app.booking.load.BookingRepositoryDispatcher
import app.config5.AppConfigRepo
import app.dialog2.OrderLinkLauncher
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.logging.ExceptionLogger
import app.navigation3.OrderNavigator
import app.seatselection.SeatSelectionStateProvider
import booking.app.BookingEventStore
import booking.core.CartRepository
import booking.core.CartSource
import booking.core.PassengerProductsSource
import booking.core.ProductCategoryRepository
import booking.source.BookingDataSource
import booking3.ConfirmBookingCommandFactory
import account.AccountView
import accountlink.di.AccountLinkDependencies
import environment.AppEnvironmentRepository
import currency.CurrencyTool
import payment.PaymentRepository
import pdf.PdfCartRepository
import pdf.PdfRendererFactory
import pdf.StandalonePdfRendererLauncher
import wallet.WalletSession
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProvider
import util.ParentComponent

internal interface AppDependencies {

    public fun provideBookingApi(): BookingEventStore

    /**
     * Several bindings here, such as this one, getCurrencyTool, provideAppEnvironmentRepository
     * and provideExceptionLogger, have exactly the same signature in FeatureDependencies and
     * RecordDependencies, so a class implementing more than one of these interfaces satisfies each
     * of them with a single override.
     */
    public fun provideCurrencyHolder(): CurrencyHolder

    public fun provideCacheManager(): StandalonePdfRendererLauncher

    public fun provideAbTesting(): BookingDataSource

    public fun provideAdTracker(): EventBus

    public fun provideDatabase(): BookingRequestTracker

    public fun provideRemoteConfig(): PassengerHolder

    public fun provideDiskCache(): PdfRendererFactory

    public fun provideNotificationCenter(): ConfirmBookingCommandFactory

    public fun provideOrderService(): AccountLinkDependencies

    public fun provideTransactionLog(): BookingService

    public fun provideUploadQueue(): CartSource

    /**
     * The same PaymentRepository type is declared under a different method name in the feature and
     * record interfaces, so a class implementing them together has to supply both methods.
     */
    public fun provideCryptoHelper2(): PaymentRepository

    public fun provideWalletSession(): WalletSession

    public fun provideRetryPolicy(): BonusesStore

    public fun provideClockSource(): ResultSupplier

    public fun provideSearchIndex(): BookingRepositoryDispatcher

    public fun provideHistoryStore(): InsuranceHolder

    public fun provideSessionStore(): LocaleSettingSupplier

    public fun provideCartStore(): OrderNavigator

    public fun getCurrencyTool(): CurrencyTool

    public fun provideSyncScheduler(): PromocodeHolder

    public fun provideAppEnvironmentRepository(): AppEnvironmentRepository

    public fun getNetworkClient3(): Connectivity

    public fun provideDeviceInfo(): SeatSelectionStateProvider

    public fun provideAppConfigRepo(): AppConfigRepo

    public fun provideFileStorage(): PdfCartRepository

    /**
     * This is the only binding declared as a property. An implementer overrides it with a val or a
     * getter, and it is read through that getter just like the functions.
     */
    public val account: AccountView

    public fun provideExceptionLogger(): ExceptionLogger

    public fun provideCartRepository(): CartRepository

    public fun provideProductCategoryRepository(): ProductCategoryRepository

    public fun provideExtraServicesHolder(): ExtraServicesHolder

    public fun provideTravelerProfile(): OrderLinkLauncher

    public fun provideFareHolder(): FareHolder

    public fun provideBaggageHolder(): BaggageHolder

    public fun provideTicketStateHolder(): TicketStateHolder

    public fun provideMediaLoader(): PassengerProductsSource

    public fun provideGuaranteeConfig(): GuaranteeConfigProvider

    /**
     * provideDependencies3 differs in name from provideDependencies2 and provideDependencies and
     * returns a different type from each, so one parent can implement this together with the
     * feature and record provider interfaces without a signature clash.
     */
    public interface DependenciesProvider : ParentComponent {
        public fun provideDependencies3(): AppDependencies
    }
}

/*
 * Declares every binding the second booking step's graph reads from its host, and maps the parent
 * interfaces' accessors onto those bindings through default bodies. A host implements the members
 * without a body and gets the rest for free. It exposes the whole set through the Provider, whose
 * single abstract method also answers the two inherited lookups. Members listed with "override"
 * but no body come from a parent interface. They stay abstract here, so the host still implements
 * them once, and the default bodies below reuse them.
 */
package app.di3

import account.AccountView
import app.analytics.events2.EventBus
import app.bonus.store.BonusesStore
import app.booking.load.BookingRepositoryDispatcher
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingService
import app.booking.services.ServicesAnalyticsTracker
import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.InsuranceHolder
import app.checkout.PromocodeHolder
import app.checkout.ResultSupplier
import app.checkout.TicketStateHolder
import app.checkout.ui.CheckoutRouter
import app.config5.AppConfigRepo
import app.dialog2.OrderLinkLauncher
import app.guarantee.GuaranteeNavigation
import app.itinerary.insurance.InsuranceStatusResolver
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.logging.ExceptionLogger
import app.lormeto.PaymentSummaryTracker
import app.navigation3.OrderNavigator
import booking.app.BookingEventStore
import booking.core.CartRepository
import booking.core.CartSource
import booking.core.PassengerProductsSource
import booking.core.ProductCategoryRepository
import booking.source.BookingDataSource
import launchers.BrowserLauncher
import currency.CurrencyTool
import environment.AppEnvironmentRepository
import meal.MealEventSender
import meal.MealNavigator
import payment.PaymentRepository
import pdf.StandalonePdfRendererLauncher
import pelmetix.AgreementTypesLoader
import pelmetix.PaymentSheetFactory
import pelmetix.PaymentViewModel
import pricing.PaymentSummaryUseCase
import promocode.PromoCodeAnalytics
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProvider
import seatstatus.SeatStatusSupplier as SeatSelectionStatusUseCase
import itinerary.usecase.OpenItineraryUseCase
import webview.StandAloneWebViewLauncher
import util.ParentComponent
import app.booking.load.PaymentMethodCommand

/**
 * What the second booking step's graph takes from the booking flow that hosts it. They are also
 * the AppDependencies of the step's refund sheet (AppComponent) and the FeatureDependencies of the
 * price breakdown's flight sheet: each binding that they share is read from the one member here.
 */
internal interface Step2Dependencies : AppDependencies, app.insurance.di.Step2InsurancesDependencies, FeatureDependencies {

    /**
     * The host (a parent fragment, the activity or the application) that hands the dependencies
     * out; Step2Fragment looks for the nearest one, and RefundPopUpFragment finds the same host.
     */
    interface Provider : ParentComponent, AppDependencies.DependenciesProvider, app.insurance.di.Step2InsurancesDependencies.Provider {
        /**
         * The only abstract member of Provider. Both overrides below call it, so a host answers
         * all three lookups by implementing this one method.
         */
        fun provideStep2Dependencies(): Step2Dependencies

        /**
         * Because Step2Dependencies extends AppDependencies, the step's own dependencies object is
         * returned as is. No separate AppDependencies object is built for the refund sheet.
         */
        override fun provideDependencies3(): AppDependencies = provideStep2Dependencies()

        /**
         * Works the same way for the insurance dependencies: the object that
         * provideStep2Dependencies returns also serves as the insurance graph's dependencies.
         */
        override fun step2InsurancesDependencies(): app.insurance.di.Step2InsurancesDependencies = provideStep2Dependencies()
    }

    fun bookingRepository(): ExtraServicesHolder
    fun productsRepository(): ProductCategoryRepository
    fun errorLogger(): ExceptionLogger
    fun step2Router(): CheckoutRouter
    /**
     * This accessor is restated from a parent interface without a body, so it stays abstract.
     * provideBookingApi below forwards to it.
     */
    override fun bookingEventReceiver(): BookingEventStore
    fun appConfigRepo(): AppConfigRepo
    fun analyticsEventBroker(): EventBus
    fun itineraryRepository(): BaggageHolder
    fun getPaymentSummaryUseCase(): PaymentSummaryUseCase
    fun appEnvironmentRepository(): AppEnvironmentRepository
    fun paymentRepository(): PaymentRepository
    fun productCategoriesRepository(): PassengerProductsSource
    fun bookingRequestStateStore(): BookingRequestTracker
    fun step1LormeToAnalytics(): PaymentSummaryTracker
    fun connectivityMonitor(): Connectivity
    fun reloadBookingUseCase(): BookingRepositoryDispatcher
    fun cartRepository(): CartRepository
    override fun currencyTool(): CurrencyTool
    override fun staticTextRepository(): BookingDataSource
    override fun router(): OrderNavigator
    fun screenFactory(): GuaranteeNavigation
    fun lormeToAnalytics(): ServicesAnalyticsTracker
    /**
     * The host implements only lormeToAnalytics. The parent's servicesAnalyticsTracker is answered
     * from it, so both names yield what that one member returns.
     */
    override fun servicesAnalyticsTracker(): ServicesAnalyticsTracker = lormeToAnalytics()
    fun guaranteeConfig(): GuaranteeConfigProvider
    override fun insurancesRepository(): InsuranceHolder
    override fun standalonePdfRendererLauncher(): StandalonePdfRendererLauncher
    fun bookingLocalizationRepository(): ResultSupplier
    fun browserLauncher(): BrowserLauncher
    fun passengersGroupRepository(): CurrencyHolder
    fun aviaFaresRepository(): TicketStateHolder
    fun mealScreens(): MealNavigator
    fun mealAnalytics(): MealEventSender
    fun clipboard(): OrderLinkLauncher
    fun account(): AccountView
    fun bonusesStore(): BonusesStore
    fun promocodeRepository(): PromocodeHolder
    fun standAloneWebViewLauncher(): StandAloneWebViewLauncher
    fun getLocalizationStateUseCase(): LocaleSettingSupplier
    fun step2SeatSelectionStatusUseCase(): SeatSelectionStatusUseCase
    fun cartPublisherRepository(): CartSource
    fun step2PaymentHelper(): PaymentViewModel
    fun getAgreementTypeUseCase(): InsuranceStatusResolver
    fun step2PaymentDetailsScreenFactory(): PaymentSheetFactory
    fun quoteDetailsRepository(): FareHolder
    fun openAgreementDialogUseCase(): AgreementTypesLoader
    fun openItineraryUseCase(): OpenItineraryUseCase
    fun bookingService(): BookingService
    fun promocodeAnalytics(): PromoCodeAnalytics
    fun updatePaymentUseCase(): PaymentMethodCommand

    /**
     * Each default body forwards one parent accessor to a member declared above. Every call
     * reaches the host's implementation again, so the value is whatever that member returns at
     * that moment. Changing which member a line forwards to changes what the refund sheet or the
     * flight sheet receives.
     */
    override fun provideBookingApi() = bookingEventReceiver()
    override fun provideCurrencyHolder() = passengersGroupRepository()
    override fun provideCacheManager() = standalonePdfRendererLauncher()
    override fun provideAbTesting() = staticTextRepository()
    override fun provideAdTracker() = analyticsEventBroker()
    override fun provideDatabase() = bookingRequestStateStore()
    override fun provideTransactionLog() = bookingService()
    override fun provideUploadQueue() = cartPublisherRepository()
    /**
     * provideCryptoHelper2 and providePaymentRepository both forward to paymentRepository(), so
     * the two parent bindings are served by the same member.
     */
    override fun provideCryptoHelper2() = paymentRepository()
    override fun providePaymentRepository() = paymentRepository()
    override fun provideRetryPolicy() = bonusesStore()
    override fun provideClockSource() = bookingLocalizationRepository()
    override fun provideSearchIndex() = reloadBookingUseCase()
    override fun provideHistoryStore() = insurancesRepository()
    override fun provideSessionStore() = getLocalizationStateUseCase()
    override fun provideCartStore() = router()
    /**
     * getCurrencyTool and the overridden currencyTool() give the same result, because one calls
     * the other.
     */
    override fun getCurrencyTool() = currencyTool()
    override fun provideSyncScheduler() = promocodeRepository()
    override fun provideAppEnvironmentRepository() = appEnvironmentRepository()
    override fun getNetworkClient3() = connectivityMonitor()
    override fun provideAppConfigRepo() = appConfigRepo()
    /**
     * The parent declares account as a property. Its getter calls account() on each read and
     * stores nothing.
     */
    override val account: AccountView get() = account()
    override fun provideExceptionLogger() = errorLogger()
    override fun provideCartRepository() = cartRepository()
    override fun provideProductCategoryRepository() = productsRepository()
    override fun provideExtraServicesHolder() = bookingRepository()
    override fun provideTravelerProfile() = clipboard()
    override fun provideFareHolder() = quoteDetailsRepository()
    override fun provideBaggageHolder() = itineraryRepository()
    override fun provideTicketStateHolder() = aviaFaresRepository()
    override fun provideMediaLoader() = productCategoriesRepository()
    override fun provideGuaranteeConfig() = guaranteeConfig()
}

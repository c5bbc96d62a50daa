/*
 * Declares every object the payment step's graph takes from its host, one parameterless accessor
 * each. A host implements Provider and returns this set from dependencies().
 * FlowDependencies.builder()'s factory then calls these accessors while building each view model,
 * some of them more than once per view model. Many accessors are named after the view model
 * parameter they feed rather than their return type; itineraryRepository(), for instance, returns
 * a BaggageHolder. Go by the type when changing one.
 */
package mainflow.step_payment.di

import account.AccountView
import android.app.Application
import app.analytics.events2.EventBus
import app.bonus.store.BonusesStore
import app.booking.load.BookingRepositoryDispatcher
import app.booking.load.PaymentMethodCommand
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingService
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.InsuranceHolder
import app.checkout.PassengerHolder
import app.checkout.PromocodeHolder
import app.checkout.ResultSupplier
import app.checkout.SeatMapHolder
import app.config5.AppConfigRepo
import app.dialog2.OrderLinkLauncher
import app.itinerary.insurance.InsuranceStatusResolver
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import app.navigation3.OrderNavigator
import app.vallanex.PushNotificationSettingsInteractor
import banks.BankRepository
import booking.app.BookingEventStore
import booking.core.CartRepository
import booking.mapper.CurrencyRateMapper
import booking3.ConfirmBookingCommandFactory
import connectivity.ConnectivityMonitor
import currency.CurrencyTool
import environment.AppEnvironmentRepository
import geolocation.GeoLocationRepository
import itinerary.usecase.OpenItineraryUseCase
import orders.OrderRepository
import pelmetix.AgreementTypesLoader
import pelmetix.PaymentSheetFactory
import payment.PaymentRepository
import pricing.PaymentSummaryUseCase
import ru.zenvinex.mainflow.MainFlowDestination
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import sbp.LastSbpTokenService
import search.RestartSearchIntentProvider
import search.params.SearchVariant
import util.ParentComponent
import webview.StandAloneWebViewLauncher

/**
 * What the payment step's graph takes from the booking flow that hosts it (the same holders,
 * stores and routers as the second step's, under the same names where both take them).
 */
internal interface StepPaymentFlow {

    /**
     * The host (a parent fragment, the activity or the application) that hands the dependencies
     * out; StepPaymentFragment looks for the nearest one.
     */
    interface Provider : ParentComponent {
        /**
         * The StepPaymentFlow returned here is captured by the factory's graph and read for every
         * view model it builds.
         */
        fun dependencies(): StepPaymentFlow
    }

    /**
     * Passed to every view model the graph builds except the PushSettingsPresenter.
     */
    fun bookingEventReceiver(): BookingEventStore
    fun bookingRequestStateStore(): BookingRequestTracker
    fun bookingRepository(): ExtraServicesHolder
    fun itineraryRepository(): BaggageHolder
    fun paymentRepository(): PaymentRepository
    /**
     * Given to every view model but the toolbar's and the PushSettingsPresenter. It is asked for
     * twice while building StatusViewModel and twice for PaymentSummaryViewModel.
     */
    fun getPaymentSummaryUseCase(): PaymentSummaryUseCase
    fun errorLogger(): ExceptionLogger
    fun analyticsEventBroker(): EventBus
    fun bookingService(): BookingService
    fun cartRepository(): CartRepository
    fun insurancesRepository(): InsuranceHolder
    fun vipProductRepository(): PassengerHolder
    fun promocodeRepository(): PromocodeHolder
    fun contactDetailsRepository(): SeatMapHolder
    fun quoteDetailsRepository(): FareHolder
    fun bookingLocalizationRepository(): ResultSupplier
    fun lastSbpTokenService(): LastSbpTokenService
    fun sbpBanksRepository(): BankRepository
    /**
     * The Application itself, passed only to Payment3dsViewModel and StatusViewModel.
     */
    fun application(): Application
    fun clipboard(): OrderLinkLauncher
    fun account(): AccountView
    fun pushSettingsInteractor(): PushNotificationSettingsInteractor
    /**
     * Used only by the PushSettingsPresenter; every other router parameter in the graph gets
     * router() below.
     */
    fun mainFlowRouter(): MainFlowRouter
    fun router(): OrderNavigator
    fun currencyTool(): CurrencyTool
    fun currencyRateMapper(): CurrencyRateMapper
    fun standAloneWebViewLauncher(): StandAloneWebViewLauncher
    fun updatePaymentUseCase(): PaymentMethodCommand
    fun getLocalizationStateUseCase(): LocaleSettingSupplier
    fun getAgreementTypeUseCase(): InsuranceStatusResolver
    fun appEnvironmentRepository(): AppEnvironmentRepository
    fun appConfigRepo(): AppConfigRepo
    fun step2PaymentDetailsScreenFactory(): PaymentSheetFactory
    fun openAgreementDialogUseCase(): AgreementTypesLoader
    fun payBookingCommandFactory(): ConfirmBookingCommandFactory
    fun bonusesStore(): BonusesStore
    fun geoLocationRepository(): GeoLocationRepository
    fun reloadBookingUseCase(): BookingRepositoryDispatcher
    fun restartSearchIntentProvider(): RestartSearchIntentProvider
    fun connectivityMonitor(): ConnectivityMonitor
    fun openItineraryUseCase(): OpenItineraryUseCase
    /**
     * Read only to build the CategoryStatusService of each StepPaymentViewModel.
     */
    fun orderRepository(): OrderRepository
    /**
     * Read only by StepPaymentViewModel, as its bookingInitializationParams.
     */
    fun bookingInitializationParams(): SearchVariant
    /**
     * Nullable, like deeplinkInfo(); a null is passed on unchanged to StepPaymentViewModel.
     */
    fun fromSource(): MainFlowDestination.BookingDestination.FromSource?
    fun deeplinkInfo(): MainFlowDestination.BookingDestination.DeeplinkInfo?
}

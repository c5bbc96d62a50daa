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

/**
 * What the second booking step's graph takes from the booking flow that hosts it.
 */
internal interface Step2Dependencies {

    /**
     * The host (a parent fragment, the activity or the application) that hands the dependencies
     * out; Step2Fragment looks for the nearest one.
     */
    interface Provider : ParentComponent {
        fun provideStep2Dependencies(): Step2Dependencies
    }

    fun bookingRepository(): ExtraServicesHolder
    fun productsRepository(): ProductCategoryRepository
    fun errorLogger(): ExceptionLogger
    fun step2Router(): CheckoutRouter
    fun bookingEventReceiver(): BookingEventStore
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
    fun currencyTool(): CurrencyTool
    fun staticTextRepository(): BookingDataSource
    fun router(): OrderNavigator
    fun screenFactory(): GuaranteeNavigation
    fun lormeToAnalytics(): ServicesAnalyticsTracker
    fun guaranteeConfig(): GuaranteeConfigProvider
    fun insurancesRepository(): InsuranceHolder
    fun standalonePdfRendererLauncher(): StandalonePdfRendererLauncher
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
}

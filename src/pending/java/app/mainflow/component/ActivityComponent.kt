package app.mainflow.component

import android.app.Activity
import ru.zenvinex.mainflow.BookingFlowViewModel
import ru.zenvinex.mainflow.MainFlowDestination
import specialservice.view.SpecialServiceView
import app.mainflow.InitCyroviaRule
import app.mainflow.InitRailwayRule
import app.submit.errors.Step1AnalyticsPolicy
import app.order.options.PaymentAnalyticsPolicy
import analytics.Analytics
import app.booking.load.BookingLoadDispatcher
import app.bonus.store.BonusesLoader
import app.locale2.Preferences
import routing.Navigator
import app.navigation3.OrderNavigator
import app.scheduler.Scheduler
import cyrovia.di.CyroviaDependencies
import accountlink.di.AccountLinkDependencies
import app.di12.AppComponent
import app.core.Controllable
import auth.smartlock.SmartLockApi
import app.bonus.store.BonusesStore
import app.checkout.ui.CheckoutRouter
import app.itinerary.insurance.InsuranceStatusResolver
import booking.BookingCreator
import pricing.PaymentSummaryUseCase
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProvider
import search.RestartSearchIntentProvider
import seatstatus.SeatStatusSupplier
import app.seatselection.SeatSelectionStateProvider

/**
 * Activity-scoped graph implementing every listed feature dependency interface, so one instance
 * can be handed to each of those features.
 */
@Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS")
internal interface ActivityComponent : container.Deps,
    app.offers.OffersDependencies,
    talletec.TalleTecDependencies,
    passengers.PassengersDependencies,
    app.injection.Dependencies,
    app.di14.CoreDependencies,
    app.itinerary.di.AppDependencies,
    app.tariffs.TariffsDependencies,
    baggage.BaggageDependencies,
    insurance.InsuranceDependencies,
    payment.PaymentDependencies,
    refund.RefundDependencies,
    app.offerdetails.OfferDetailsDependencies,
    app.component7.SearchDeps,
    app.seatselection.di.SeatSelectionDeps,
    dependencies.FeatureDependencies,
    app.di3.RecordDependencies,
    app.auth.AuthDependencies,
    app.webview.WebViewDependencies,
    account.AccountDependencies,
    services.ServicesDependencies,
    app.pricing.PricingDependencies,
    seats.SeatsDependencies,
    app.booking.orderdetails.OrderDependencies,
    app.passengers.PassengerFormDependencies,
    documents.DocumentsDependencies {

    companion object {
        /**
         * Each call returns a builder from ComponentFactory.
         */
        fun newBuilder(): Builder = ComponentFactory.builder()
    }

    val specialServiceView: SpecialServiceView
    val bookingFlowViewModel: BookingFlowViewModel
    val initRailwayRule: InitRailwayRule
    val step1AnalyticsPolicy: Step1AnalyticsPolicy
    val paymentAnalyticsPolicy: PaymentAnalyticsPolicy
    val analyticsTracker: Analytics
    val bookingLoadDispatcher: BookingLoadDispatcher
    val bonusesLoader: BonusesLoader
    val preferences: Preferences
    val navigator: Navigator<OrderNavigator>
    val initCyroviaRule: InitCyroviaRule

    /**
     * The booking flow activity reads the flow's view model, the analytics and the navigation
     * holder under these names.
     */
    fun flowViewModel(): BookingFlowViewModel = bookingFlowViewModel

    fun analytics(): Analytics = analyticsTracker

    fun navigationHolder(): Navigator<OrderNavigator> = navigator

    /**
     * Activity results go to the smart lock sign-in, whose resolution dialogs the activity hosts.
     */
    fun activityResultHandler(): SmartLockApi = smartLockApi

    /**
     * Run on each onCreate of the activity, also after it is recreated.
     */
    fun onCreateAction(): () -> Unit

    /**
     * Resumed with the activity.
     */
    fun lifecycleHost(): Controllable

    /**
     * The graph's members that the booking steps' dependencies ([BookingStepsDependencies]) are
     * built from.
     */
    fun checkoutRouter(): CheckoutRouter
    fun orderNavigator(): OrderNavigator
    fun paymentSummaryUseCase(): PaymentSummaryUseCase
    fun bookingCreator(): BookingCreator
    fun guaranteeConfigProvider(): GuaranteeConfigProvider
    fun bonusesStore(): BonusesStore
    fun seatStatusSupplier(): SeatStatusSupplier
    fun insuranceStatusResolver(): InsuranceStatusResolver
    fun restartSearchIntentProvider(): RestartSearchIntentProvider
    fun seatSelectionStateProvider(): SeatSelectionStateProvider

    interface Builder {
        /**
         * ActivityViewModel passes these arguments by position, so any reordering here must be
         * mirrored there.
         */
        fun build(
            deps: ActivityDeps,
            bookingComponent: AppComponent,
            cyroviaComponent: CyroviaDependencies,
            railwayComponent: AccountLinkDependencies,
            activity: Activity,
            deeplinkInfo: MainFlowDestination.BookingDestination.DeeplinkInfo?,
            fromSource: MainFlowDestination.BookingDestination.FromSource?,
            railwayInitializationParams: Scheduler,
        ): ActivityComponent
    }
}

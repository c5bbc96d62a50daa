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
import railwayinit.Scheduler
import cyrovia.di.CyroviaDependencies
import accountlink.di.AccountLinkDependencies
import app.di.AppComponent

/**
 * Activity-scoped graph implementing every listed feature dependency interface, so one instance
 * can be handed to each of those features.
 */
internal interface ActivityComponent : container.Deps,
    app.dependencies.AppDependencies,
    talletec.TalleTecDependencies,
    passengers.PassengerDependencies,
    app.injection.Dependencies,
    app.di14.CoreDependencies,
    app.itinerary.di.AppDependencies,
    tariffs.TariffDependencies,
    baggage.BaggageDependencies,
    insurance.InsuranceDependencies,
    app.modules.Dependencies,
    refunds.RefundDependencies,
    app.extras.Deps,
    app.component7.SearchDeps,
    app.seatselection.di.SeatSelectionDeps,
    app.dependencies.FeatureDependencies,
    app.di3.RecordDependencies {

    companion object {
        /**
         * Each call returns a builder from ComponentFactory.
         */
        fun newBuilder(): Builder = ComponentFactory.factory()
    }

    val specialServiceView: SpecialServiceView
    val bookingFlowViewModel: BookingFlowViewModel
    val initRailwayRule: InitRailwayRule
    val step1AnalyticsPolicy: Step1AnalyticsPolicy
    val paymentAnalyticsPolicy: PaymentAnalyticsPolicy
    /**
     * Overrides an inherited analyticsTracker, narrowing its type to Analytics.
     */
    override val analyticsTracker: Analytics
    val bookingLoadDispatcher: BookingLoadDispatcher
    val bonusesLoader: BonusesLoader
    val preferences: Preferences
    val navigator: Navigator<OrderNavigator>
    val initCyroviaRule: InitCyroviaRule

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

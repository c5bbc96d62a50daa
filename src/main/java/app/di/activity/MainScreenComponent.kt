/*
 * Declares the activity-level graph for MainActivity. It extends the dependency-holder interfaces
 * of many screens and features, so one object can serve each of them. A graph is obtained through
 * factory().create, which takes the application-level AppComponent, an InAppUpdatesComponent and
 * the Activity, which ties a graph to a single Activity. inject takes the MainActivity the graph
 * serves.
 */
package app.di.activity

import accountfeature.AccountDependencyHolder
import accountfeature.ComponentDependencyHolder
import accountfeature.FullDependencyHolder
import android.app.Activity
import authflow.SignInDepsHolder
import authflow.SignUpDepsHolder
import creditcard.AddCardDepsHolder
import creditcard.CardListDepsHolder
import inappupdates.InAppUpdatesComponent
import app.inject.SearchScreenDependencies
import ru.zenvinex.main.MainActivity

/**
 * With this many parent interfaces, inherited members can clash on the JVM, and Kotlin reports
 * that; this suppression silences the report.
 */
@Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS")
interface MainScreenComponent : home.DepsHolder,
    orderdetails.DepsHolder,
    socialauth.DepsHolder,
    login.DepsHolder,
    checkout.DepsHolder,
    ComponentDependencyHolder,
    FullDependencyHolder,
    AccountDependencyHolder,
    faq.DepsHolder,
    whatsnew.DepsHolder,
    CardListDepsHolder,
    AddCardDepsHolder,
    passengerform.DepsHolder,
    SignInDepsHolder,
    fennorex.DepsHolder,
    paymentscreen.DepsHolder,
    SearchScreenDependencies,
    ticketdetails.DepsHolder,
    countrypicker.DepsHolder,
    orderlist.DepsHolder,
    searchresults.DepsHolder,
    pushsettings.DepsHolder,
    notificationcenter.DepsHolder,
    feedbackform.DepsHolder,
    searchfilters.DepsHolder,
    SignUpDepsHolder,
    languagepicker.DepsHolder,
    seatmap.DepsHolder,
    subscriptionlist.DepsHolder,
    emailconfirmation.DepsHolder,
    app.di8.PromoDependencies,
    settings.SettingsDependencies,
    account.AccountDependencies,
    account.AccountEditDependencies,
    account.AccountDeletionDependencies,
    notifications.NotificationsDependencies,
    search.SearchDependencies,
    common.CommonScreenDependencies,
    common.CommonDialogDependencies,
    payment.PaymentDependencies,
    search.SearchFormDependencies,
    refund.RefundDependencies,
    exchange.ExchangeDependencies,
    hotels.HotelsDependencies,
    tickets.TicketsDependencies,
    orders.OrdersDependencies,
    web.WebDependencies,
    insurance.InsuranceDependencies,
    passengers.PassengersDependencies,
    favorites.FavoritesDependencies,
    prices.PricesDependencies,
    calendar.CalendarDependencies,
    baggage.BaggageDependencies,
    seats.SeatsDependencies,
    services.ServicesDependencies,
    bonuses.BonusesDependencies,
    history.HistoryDependencies,
    documents.DocumentsDependencies,
    help.HelpDependencies,
    feedback.FeedbackDependencies,
    util.ComponentProvider,
    zenvelin.di.AirlinesListDependencies {

    fun inject(target: MainActivity)

    // All three arguments are needed to build a graph: the application graph as deps, the in-app
    // updates graph and the hosting Activity.
    interface Factory {
        fun create(
            deps: AppComponent,
            inAppUpdatesComponent: InAppUpdatesComponent,
            activity: Activity,
        ): MainScreenComponent
    }

    companion object {

        /**
         * Delegates to ActivityComponent.newFactory(); callers then call create on the result to
         * obtain a MainScreenComponent.
         */
        fun factory(): Factory {
            return ActivityComponent.newFactory()
        }
    }
}

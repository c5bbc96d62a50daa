/*
 * Builds the booking flow's activity graph inside a ViewModel and keeps it there, so it survives
 * configuration changes of the activity. The init block creates the booking graph, the cyrovia
 * graph and the railway graph, then the ActivityComponent and BookingStepsDependencies from them.
 * bindComponents then starts the graph's ongoing work and keeps the disposables. onCleared
 * disposes them and drops both references.
 */
package app.mainflow.component

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import booking.app.BookingConfiguration
import ru.zenvinex.mainflow.MainFlowDestination
import io.reactivex.rxjava3.disposables.Disposable
import app.scheduler.Scheduler
import app.di12.AppComponent
import api.config.ApiComponent
import cyrovia.di.DefaultExternalDependencies
import accountlink.di.ComponentFactory as AccountLinkComponentFactory
import search.params.SearchVariant as InitParams

internal class ActivityViewModel(
    activity: Activity,
    activityDeps: ActivityDeps,
    initParams: InitParams,
    deeplinkInfo: MainFlowDestination.BookingDestination.DeeplinkInfo?,
    fromSource: MainFlowDestination.BookingDestination.FromSource?,
    railwayInitializationParams: Scheduler,
) : ViewModel(), ItemSink {
    /**
     * Collects the disposables handed to add; emptied in onCleared.
     */
    private val disposables = BufferedItemSink()

    @Suppress("HiddenField")
    var component: ActivityComponent? = null
        private set

    /**
     * What the second step and the payment step take from the flow; built with the component.
     */
    var stepDependencies: BookingStepsDependencies? = null
        private set

    /**
     * Order matters: railwayComponent reads from both bookingComponent and cyroviaComponent,
     * and all three go into the final build.
     */
    init {
        // The lambda reads currentConfig each time it runs, so BookingConfiguration gets the
        // booking settings current at that moment, not those at init.
        val appConfigRepo = activityDeps.checkoutRepo
        val bookingComponent: AppComponent = AppComponent.getFactory()
            .create(activityDeps, initParams) {
                BookingConfiguration(appConfigRepo.currentConfig.bookingSettings)
            }
        val cyroviaComponent =
            ApiComponent.Default.create(
                dependencies = DefaultExternalDependencies(
                    retrofitFactory = activityDeps.analyticsFactory,
                    appLogger = activityDeps.appLogger,
                    baseUrlConfig = activityDeps.baseConfigUrlProvider.baseUrlConfig,
                    configRepo = appConfigRepo,
                ),
            )
        // isBuildInternal is read once here, so the railway graph keeps that value for the view
        // model's whole life.
        val railwayComponent = AccountLinkComponentFactory.createItineraryComponent(
            appLog = activityDeps.errorLogger,
            bookingRepo = bookingComponent.getCache(),
            itineraryRepo = bookingComponent.getDeviceInfo(),
            carriageInfoRepo = bookingComponent.getRetrofitApi(),
            passengersSessionComponent = activityDeps.travelApi,
            isBuildInternal = activityDeps.appEnvironment.isBuildInternal,
            productsRepository = cyroviaComponent.segmentState,
            cartRepository = cyroviaComponent.searchState,
        )
        component =
            ActivityComponent.newBuilder().build(
                activityDeps,
                bookingComponent,
                cyroviaComponent,
                railwayComponent,
                activity,
                deeplinkInfo,
                fromSource,
                railwayInitializationParams,
            )
        // The !! cannot fail since component was assigned just above. The step dependencies share
        // the same bookingComponent and cyroviaComponent instances that the graph got.
        stepDependencies = BookingStepsDependencies(
            component!!, bookingComponent, cyroviaComponent, activityDeps, deeplinkInfo, fromSource,
        )
    }

    /**
     * Does nothing once onCleared has nulled component. The four calls followed by add() pass
     * their disposables on to be kept; nothing from dispatch() or load() is added.
     */
    fun bindComponents() {
        component?.apply {
            step1AnalyticsPolicy.getSubscription().add()
            paymentAnalyticsPolicy.subscribe().add()
            initCyroviaRule.start().add()
            initRailwayRule.start().add()
            bookingLoadDispatcher.dispatch()
            bonusesLoader.load()
        }
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * First clears the collected disposables, then disposes the graph's transaction log, then
     * nulls both fields so a later bindComponents call does nothing.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        component?.apply {
            provideTransactionLog().dispose()
        }
        component = null
        stepDependencies = null
    }
}

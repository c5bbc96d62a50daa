/*
 * Handles rate-screen actions for one SettingsMode source, and each button action first reports a
 * click with that source's code. openFeedback routes to the feedback screen for the source.
 * rateInStore invokes the rate config, runs the positive-rate action and keeps its subscription
 * through add, then shows the rate-app route. Screen views are tracked separately by
 * trackScreenView.
 */
package app.flow.di

import app.di.factories.RateAppAction
import app.fragment.BaseViewModel
import app.resources.RateAppRouter
import app.whats_new.callbacks.WhatsNewSourceTracker
import ratings.di.RateAppComponent
import app.settings.SettingsMode as FromSource

class RateAppViewModel(
    private val rateAppRouter: RateAppRouter,
    private val rateAppComponent: RateAppComponent,
    private val sendPositiveRateUseCase: RateAppAction,
    private val rateAppAnalytics: WhatsNewSourceTracker,
    private val fromSource: FromSource,
) : BaseViewModel() {

    fun openFeedback() {
        rateAppAnalytics.trackClicked(fromSource.code)
        rateAppRouter.showRateAppFrom(fromSource)
            .subscribe()
    }

    fun rateInStore() {
        rateAppAnalytics.trackClicked(fromSource.code)
        rateAppComponent.rateAppConfig.invoke()
        val disposable = sendPositiveRateUseCase(fromSource)
            .subscribe()
        // The positive-rate subscription is handed to BaseViewModel's add, unlike the router
        // subscriptions.
        add(disposable)
        rateAppRouter.showRateApp()
            .subscribe()
    }

    fun trackScreenView() {
        rateAppAnalytics.trackShown(fromSource.code)
    }

    /**
     * Needed because fromSource comes from the fragment arguments at runtime, so it is passed in
     * when the view model is created.
     */
    interface ViewModelFactory {
        fun create(fromSource: FromSource): RateAppViewModel
    }
}

/*
 * Hands out Feature.Factory objects whose create builds one GalveRoViewModel from the host's Deps,
 * together with a new ServicesAnalyticsTracker made from six more of its members. The Feature
 * returned keeps that view model and gives it back on each viewModel() call. Each create call
 * builds a separate view model and tracker, so two features never share one.
 */
package app.deps2

import app.booking.services.ServicesAnalyticsTracker
import galvero.GalveRoViewModel

/**
 * Builds the online registration feature from the host's [Deps]: each feature holds one
 * [GalveRoViewModel], whose seat analytics report through the host's event bus.
 */
internal object FeatureFactory {

    fun factory(): Feature.Factory = object : Feature.Factory {
        override fun create(deps: Deps): Feature {
            val viewModel = GalveRoViewModel(
                productsRepository = deps.networkStatus,
                errorLogger = deps.linkResolver,
                router = deps.ticketRepository,
                localizationRepository = deps.featureFlags,
                appConfigurationRepo = deps.pushService,
                itineraryRepository = deps.bookingRepository,
                currencyTool = deps.sessionProvider,
                cartRepository = deps.cartRepository,
                staticTextRepository = deps.analytics,
                webViewLauncher = deps.webViewLauncher,
                lormeToAnalytics = ServicesAnalyticsTracker(
                    deps.localizationRepository,
                    deps.bookingRepository,
                    deps.analyticsTracker,
                    deps.cartRepository,
                    deps.passengerRepository,
                    deps.networkClient,
                ),
            )
            // The view model is captured once here; viewModel() never builds another, so all
            // callers of one Feature share its state.
            return object : Feature {
                override fun viewModel(): GalveRoViewModel = viewModel
            }
        }
    }
}

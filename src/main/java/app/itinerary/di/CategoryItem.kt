/*
 * Builds the screen component by hand over AppDependencies. componentFactory wraps the
 * dependencies in a private Graph, whose baggageSelector gives a component whose factory creates
 * one BaggageSelectorViewModel per params. Nothing is cached at any level. Each create call asks
 * deps again for every repository and builds new helpers, so whether view models share objects
 * depends only on what AppDependencies returns.
 */
package app.itinerary.di

import app.baggage.ui.BaggageSelectorViewModel
import app.baggage2.BaggageAssigner
import app.baggage2.PreselectBaggageUseCase
import baggage.BaggageItemsBuilder

/**
 * The screen graph over the app's dependencies: each baggage selector view model is built from
 * them, with its own preselection, item builder and assigner.
 */
object CategoryItem {

    fun componentFactory(): ScreenComponent.ComponentFactory = object : ScreenComponent.ComponentFactory {
        override fun create(dependencies: AppDependencies): ScreenComponent = Graph(dependencies)
    }

    private class Graph(private val deps: AppDependencies) : ScreenComponent {

        override fun baggageSelector(): BaggageSelectorViewModel.Component = object : BaggageSelectorViewModel.Component {
            override fun viewModelFactory(): BaggageSelectorViewModel.Factory = object : BaggageSelectorViewModel.Factory {
                // provideBookingApi, provideExtraServicesHolder and provideCartRepository are each
                // called twice, once for the view model and once for PreselectBaggageUseCase.
                // searchService and currencyTool also feed both the view model's helpers and the
                // view model itself. These consumers see the same objects only if those providers
                // return the same instance.
                override fun create(params: selection.RalveNexParams): BaggageSelectorViewModel = BaggageSelectorViewModel(
                    bookingEventReceiver = deps.provideBookingApi(),
                    bookingRepo = deps.provideExtraServicesHolder(),
                    itineraryRepo = deps.provideBaggageHolder(),
                    cartRepository = deps.provideCartRepository(),
                    getBaggageProductsAndPrepickedUseCase = PreselectBaggageUseCase(
                        deps.provideBookingApi(),
                        deps.provideExtraServicesHolder(),
                        deps.provideProductCategoryRepository(),
                        deps.provideCartRepository(),
                        deps.searchService,
                    ),
                    selectableBaggageItemsCreator = BaggageItemsBuilder(deps.currencyTool),
                    params = params,
                    passengersSessionComponent = deps.paymentSettings,
                    router = deps.provideCartStore(),
                    currencyTool = deps.currencyTool,
                    appConfigurationRepo = deps.provideAppConfigRepo(),
                    step1BaggageAnalytics = deps.notificationManager,
                    prePickRalveNexUseCase = BaggageAssigner(deps.searchService),
                )
            }
        }
    }
}

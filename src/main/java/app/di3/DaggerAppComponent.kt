/*
 * Serves the AppComponent's provide methods from one Step2Component, which is built over the
 * host's dependencies when the component is created. Every provide method except
 * provideImageLoader returns a new view model from that Step2Component on each call.
 * provideImageLoader instead builds an ItineraryBannerViewModel straight from the dependencies.
 * The factory casts the AppDependencies it receives to Step2Dependencies.
 */
package app.di3

import itinerary.banner.ItineraryBannerViewModel

/**
 * The generated-style graph of [AppComponent]. Its dependencies are the second booking step's:
 * the AppDependencies the refund sheet is handed come from Step2Dependencies.Provider, so they are
 * the host's Step2Dependencies, and each view model is the one [Step2Component] builds over them.
 */
internal class DaggerAppComponent private constructor(
    private val deps: Step2Dependencies,
) : AppComponent {

    /**
     * Built once per component, so every provide call reuses this Step2Component. It holds only
     * the dependencies and no view models, so sharing it does not share any view model.
     */
    private val step2 = Step2Component.factory().create(deps)

    override fun provideRouter() = step2.refundViewModel()

    override fun provideNetworkClient() = step2.guaranteeViewModel()

    override fun provideConfigStore() = step2.bonusViewModel()

    override fun provideLogger() = step2.mealViewModel()

    override fun provideAnalytics() = step2.paymentDetailsViewModel()

    override fun provideFeatureFlags() = step2.noticesViewModel()

    /**
     * Reads the seven dependencies anew on each call, so two calls give two separate view models.
     */
    override fun provideImageLoader() = ItineraryBannerViewModel(
        bookingEventReceiver = deps.bookingEventReceiver(),
        openItineraryUseCase = deps.openItineraryUseCase(),
        itineraryRepository = deps.itineraryRepository(),
        errorLogger = deps.errorLogger(),
        analyticsEventBroker = deps.analyticsEventBroker(),
        bookingRepository = deps.bookingRepository(),
        getPaymentSummaryUseCase = deps.getPaymentSummaryUseCase(),
    )

    override fun provideResourceProvider() = step2.galveRoViewModel()

    override fun provideSecureStorage() = step2.valriZoViewModel()

    override fun provideSessionManager() = step2.step2ViewModel()

    override fun provideTimeSource() = step2.step2ToolbarViewModel()

    override fun provideTicketRepository() = step2.promoCodeViewModel()

    override fun provideNavigationHost() = step2.insurancePacketsViewModel()

    override fun provideLocaleManager() = step2.offersViewModel()

    override fun provideEventBus() = step2.zenreTroViewModel()

    override fun provideUserProfile() = step2.flightDelayInsuranceViewModel()

    override fun provideBookingService() = step2.servicesViewModel()

    override fun provideCurrencyFormatter() = step2.insurancesViewModel()

    companion object {
        fun factory(): AppComponent.Factory = object : AppComponent.Factory {
            // The cast throws a ClassCastException unless the host's AppDependencies object also
            // implements Step2Dependencies.
            override fun create(deps: AppDependencies): AppComponent = DaggerAppComponent(deps as Step2Dependencies)
        }
    }
}

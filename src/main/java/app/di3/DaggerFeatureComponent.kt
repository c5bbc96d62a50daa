package app.di3

import pelmetix.FlightCartViewModel

/**
 * The generated-style graph of [FeatureComponent]: each record's FlightCartViewModel is built from
 * the parent's [FeatureDependencies], matched by type.
 */
internal class DaggerFeatureComponent private constructor(
    private val deps: FeatureDependencies,
) : FeatureComponent {

    override fun provideFeatureFactory(): FlightCartViewModel.Factory =
        object : FlightCartViewModel.Factory {
            override fun create(recordIndex: Int): FlightCartViewModel = FlightCartViewModel(
                appEnvironmentRepository = deps.provideLocationService(),
                aviaFaresRepository = deps.provideMessageQueue(),
                passengersGroupRepository = deps.provideHttpClient(),
                quoteDetailsRepository = deps.provideStringResources(),
                paymentRepository = deps.provideCryptoHelper(),
                itineraryRepository = deps.provideRouteMap(),
                cartRepository = deps.provideExecutorPool(),
                bookingRepository = deps.provideSettingsStore(),
                productsRepository = deps.provideEventTracker(),
                currencyTool = deps.getCurrencyTool(),
                errorLogger = deps.provideNetworkState(),
                recordIndexInt = recordIndex,
            )
        }

    companion object {
        fun factory(): FeatureComponent.Factory = object : FeatureComponent.Factory {
            override fun create(deps: FeatureDependencies): FeatureComponent = DaggerFeatureComponent(deps)
        }
    }
}

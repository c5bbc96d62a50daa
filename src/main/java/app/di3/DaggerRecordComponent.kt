package app.di3

import pelmetix.AdditionalServicesViewModel

/**
 * The generated-style graph of [RecordComponent]: the record screen's view model from the
 * parent's [RecordDependencies] (matched by type) and the record and segment indices.
 */
internal class DaggerRecordComponent private constructor(
    private val deps: RecordDependencies,
    private val recordIndexInt: Int,
    private val segmentIndexInt: Int,
) : RecordComponent {

    override fun provideRecordFactory(): AdditionalServicesViewModel = AdditionalServicesViewModel(
        appEnvironmentRepository = deps.provideLocationService(),
        passengersGroupRepository = deps.provideHttpClient(),
        rzdAppliedSeatRepository = deps.provideSegmentIndex(),
        quoteDetailsRepository = deps.provideStringResources(),
        paymentRepository = deps.provideCryptoHelper(),
        cartRepository = deps.provideExecutorPool(),
        productsRepository = deps.provideEventTracker(),
        bookingRepository = deps.provideSettingsStore(),
        currencyTool = deps.getCurrencyTool(),
        errorLogger = deps.provideNetworkState(),
        railwayResourcesMapper = deps.provideVaultClient(),
        recordIndexInt = recordIndexInt,
        segmentIndexInt = segmentIndexInt,
    )

    companion object {
        fun factory(): RecordComponent.Factory = object : RecordComponent.Factory {
            override fun create(deps: RecordDependencies, recordIndexInt: Int, segmentIndexInt: Int): RecordComponent =
                DaggerRecordComponent(deps, recordIndexInt, segmentIndexInt)
        }
    }
}

/*
 * Builds the AdditionalServicesViewModel for one record and segment. factory().create fixes the
 * RecordDependencies and both indices in the component. provideRecordFactory returns a view model
 * itself, a new one per call, with the indices chosen when the component was made.
 */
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

    /**
     * Reads the dependencies again on each call. The record and segment indices are the ones given
     * to create, passed on as they are.
     */
    override fun provideRecordFactory(): AdditionalServicesViewModel = AdditionalServicesViewModel(
        appEnvironmentRepository = deps.provideAppEnvironmentRepository(),
        passengersGroupRepository = deps.provideCurrencyHolder(),
        rzdAppliedSeatRepository = deps.provideSegmentIndex(),
        quoteDetailsRepository = deps.provideFareHolder(),
        paymentRepository = deps.providePaymentRepository(),
        cartRepository = deps.provideCartRepository(),
        productsRepository = deps.provideProductCategoryRepository(),
        bookingRepository = deps.provideExtraServicesHolder(),
        currencyTool = deps.getCurrencyTool(),
        errorLogger = deps.provideExceptionLogger(),
        railwayResourcesMapper = deps.provideVaultClient(),
        recordIndexInt = recordIndexInt,
        segmentIndexInt = segmentIndexInt,
    )

    companion object {
        fun factory(): RecordComponent.Factory = object : RecordComponent.Factory {
            // The record index comes before the segment index, and both are plain Ints, so swapped
            // arguments still compile.
            override fun create(deps: RecordDependencies, recordIndexInt: Int, segmentIndexInt: Int): RecordComponent =
                DaggerRecordComponent(deps, recordIndexInt, segmentIndexInt)
        }
    }
}

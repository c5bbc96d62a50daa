/*
 * Hands out a FlightCartViewModel.Factory whose create builds the view model for one record index,
 * filling the rest of the constructor from the FeatureDependencies given to factory().create. The
 * component holds only those dependencies, so each provideFeatureFactory call returns a new
 * factory object with no state of its own.
 */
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
            // Fetches every dependency again on each create, so two records get separate view
            // models that differ in the recordIndex they are given.
            override fun create(recordIndex: Int): FlightCartViewModel = FlightCartViewModel(
                appEnvironmentRepository = deps.provideAppEnvironmentRepository(),
                aviaFaresRepository = deps.provideTicketStateHolder(),
                passengersGroupRepository = deps.provideCurrencyHolder(),
                quoteDetailsRepository = deps.provideFareHolder(),
                paymentRepository = deps.providePaymentRepository(),
                itineraryRepository = deps.provideBaggageHolder(),
                cartRepository = deps.provideCartRepository(),
                bookingRepository = deps.provideExtraServicesHolder(),
                productsRepository = deps.provideProductCategoryRepository(),
                currencyTool = deps.getCurrencyTool(),
                errorLogger = deps.provideExceptionLogger(),
                recordIndexInt = recordIndex,
            )
        }

    companion object {
        fun factory(): FeatureComponent.Factory = object : FeatureComponent.Factory {
            // Only stores the dependencies; nothing is built until provideFeatureFactory and then
            // create(recordIndex) are called.
            override fun create(deps: FeatureDependencies): FeatureComponent = DaggerFeatureComponent(deps)
        }
    }
}

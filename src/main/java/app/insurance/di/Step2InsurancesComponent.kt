package app.insurance.di

import app.insurance.Step2InsurancesDetailsViewModel

/**
 * The insurances sheet's graph: its view model over the dependencies the host hands out.
 */
internal interface Step2InsurancesComponent {

    fun viewModel(): Step2InsurancesDetailsViewModel

    fun interface Factory {
        fun create(dependencies: Step2InsurancesDependencies): Step2InsurancesComponent
    }

    companion object {
        /**
         * Every component builds a new view model per viewModel() call; the fragment keeps the one
         * it gets in the activity's view model store.
         */
        fun factory(): Factory = Factory { dependencies ->
            object : Step2InsurancesComponent {
                override fun viewModel() = Step2InsurancesDetailsViewModel(
                    staticTextRepository = dependencies.staticTextRepository(),
                    insurancesRepository = dependencies.insurancesRepository(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    standalonePdfRendererLauncher = dependencies.standalonePdfRendererLauncher(),
                    router = dependencies.router(),
                    currencyTool = dependencies.currencyTool(),
                    lormeToAnalytics = dependencies.servicesAnalyticsTracker(),
                )
            }
        }
    }
}

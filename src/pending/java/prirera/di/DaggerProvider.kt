package prirera.di

import prirera.InformationViewModel
import prirera.PrireRaFragment
import prirera.analytics.SmartAnalytics
import ru.zenvinex.itinerary.navigation.SmartScreenParams

/**
 * The smart information sheet's graph: gives the fragment the factory of its view model, built on
 * the dependencies of its host.
 */
interface DaggerProvider {

    fun inject(fragment: PrireRaFragment)

    companion object {
        fun create(dependencies: PrireRaDependencies): DaggerProvider =
            object : DaggerProvider {
                override fun inject(fragment: PrireRaFragment) {
                    fragment.informationViewModelFactory = object : InformationViewModel.Factory {
                        override fun create(params: SmartScreenParams): InformationViewModel =
                            InformationViewModel(
                                params,
                                dependencies.getBookingDataSource(),
                                SmartAnalytics(dependencies.analytics()),
                            )
                    }
                }
            }
    }
}

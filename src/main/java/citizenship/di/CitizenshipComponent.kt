package citizenship.di

import citizenship.CitizenSearchFragment
import citizenship.CitizenshipViewModel

/**
 * The citizenship picker's graph: gives the fragment the factory of its view model, built on the
 * dependencies of the screen that opened it.
 */
interface CitizenshipComponent {

    fun inject(fragment: CitizenSearchFragment)

    companion object {
        fun create(dependencies: CitizenSearchDependencies): CitizenshipComponent =
            object : CitizenshipComponent {
                override fun inject(fragment: CitizenSearchFragment) {
                    fragment.viewModelProviderFactory = object : CitizenshipViewModel.Factory {
                        override fun create(bookingToken: String?): CitizenshipViewModel =
                            CitizenshipViewModel(
                                bookingToken,
                                dependencies.countriesSearch,
                                dependencies.localizationSettingSupplier,
                                dependencies.getPriorityCitizenshipsUseCase,
                                dependencies.countryResultListener,
                            )
                    }
                }
            }
    }
}

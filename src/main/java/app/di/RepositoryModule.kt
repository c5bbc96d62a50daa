/*
 * Provides city, country and suggestion objects for the suggestion feature, most drawn from one
 * SuggestsDependencies or from each other. provideStorageRepository's CitiesRepo feeds both city
 * use cases, and createRemoteService's service feeds getRemoteSource. The suggestion flag is read
 * live from app config rather than fixed at creation.
 */
package app.di

import app.config5.AppConfigRepo
import countries.CountrySearchRepository
import countries.LocalCountryRepository
import suggest.GeoSuggests
import remote.LocalStorageProvider
import suggests.remote.SuggestRemoteSource as RemoteService
import suggestion.CitiesRepo
import suggestion.CityByName
import suggestion.CityByNameFunction
import suggestion.CityFetcher
import suggestion.CityFetcherImpl
import suggestion.CountryRepository
import suggestion.CountryRepositoryImpl
import suggestion2.SuggestionFlag
import suggestion2.SuggestionFlagProvider
import suggests.SuggestsDependencies

internal interface RepositoryModule {

    companion object RepositoryFactory {
        @JvmStatic
        fun createRemoteService(localStorage: SuggestsDependencies): RemoteService {
            // The anonymous provider hands back the same SuggestsDependencies instance on every
            // getLocalStorage call.
            return RemoteService.create(
                object : LocalStorageProvider {
                    override fun getLocalStorage(): SuggestsDependencies = localStorage
                }
            )
        }

        @JvmStatic
        fun getRemoteSource(service: RemoteService): GeoSuggests = service.geoSuggests()

        /**
         * Each time the provider is invoked it builds a fresh SuggestionFlag through
         * createConfigFlag.
         */
        @JvmStatic
        fun createConfigFlagProvider(configRepo: AppConfigRepo): SuggestionFlagProvider =
            SuggestionFlagProvider { createConfigFlag(configRepo) }

        /**
         * The repository is taken from SuggestsDependencies, not constructed here.
         */
        @JvmStatic
        fun provideStorageRepository(localStorage: SuggestsDependencies): CitiesRepo =
            localStorage.getCityRepository()

        @JvmStatic
        fun provideCountriesUseCase(repository: CitiesRepo): CityByNameFunction =
            CityByName(repository)

        @JvmStatic
        fun provideCitizenshipUseCase(repository: CitiesRepo): CityFetcher =
            CityFetcherImpl(repository)

        @JvmStatic
        fun provideCountriesCitizenship(
            countriesRepo: LocalCountryRepository,
            citizenshipRepo: CountrySearchRepository,
        ): CountryRepository =
            CountryRepositoryImpl(countriesRepo, citizenshipRepo)

        private fun createConfigFlag(configRepo: AppConfigRepo): SuggestionFlag = object : SuggestionFlag {
            // isEnabled has no backing field; each read fetches the current config, so the value
            // follows config updates.
            override val isEnabled: Boolean
                get() = configRepo.getCurrentConfig().flagEnabled()
        }
    }
}

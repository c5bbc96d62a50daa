/*
 * Builds the citizenship network service through Retrofit and wraps a country-search repository in
 * a remote countries-search implementation.
 */
package app.di

import hosts.BaseUrlProvider
import app.presenters.CitizenshipApi
import countries.CountrySearchRepository
import network.RetrofitFactory
import suggestion.CountriesSearch
import suggestion.RemoteCountriesSearch

/**
 * Citizenship module: provides citizenship and country-search related repositories.
 */
internal interface CitizenshipModule {

    companion object CitizenshipFactory {

        /**
         * The base URL is read once here, so the returned service stays bound to the host returned
         * at creation time.
         */
        @JvmStatic
        fun createCitizenshipService(
            retrofit: RetrofitFactory,
            baseUrlProvider: BaseUrlProvider
        ): CitizenshipApi = retrofit
            .build(baseUrlProvider.provideBaseUrl())
            .create(CitizenshipApi::class.java)

        @JvmStatic
        fun createCitizenshipRepository(
            citizenshipRepo: CountrySearchRepository
        ): CountriesSearch = RemoteCountriesSearch(citizenshipRepo)
    }
}

/*
 * Interface of a Dagger component that exposes a PriceMapDataSource, a SearchFormRouter and a
 * PriceMapRepository through its getters. Its factory takes the search form store, locale
 * supplier, environment repository, Retrofit factory, base URL and a SearchCallback as inputs. The
 * companion returns the generated DaggerSearchComponent factory.
 */
package app.search5

import baseurl.BaseUrl
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import network.RetrofitFactory
import app.search.form2.SearchFormStore
import search.listener.SearchCallback
import app.search.router.SearchFormRouter
import pricemap.data.PriceMapDataSource
import pricemap.domain.PriceMapRepository

interface SearchComponent {

    fun getSearchFormStore(): PriceMapDataSource

    fun getMapStore(): SearchFormRouter

    fun getPriceMapAnalytics(): PriceMapRepository

    interface SearchComponentFactory {

        /**
         * Each call builds a separate component from these six inputs.
         */
        fun create(
            searchFormStore: SearchFormStore,
            getLocalizationStateUseCase: LocaleSettingSupplier,
            appEnvironmentRepository: AppEnvironmentRepository,
            retrofitFactory: RetrofitFactory,
            baseUrl: BaseUrl,
            priceMapAnalytics: SearchCallback
        ): SearchComponent
    }

    companion object {

        fun createSearchComponentFactory(): SearchComponentFactory = DaggerSearchComponent.factory()
    }
}

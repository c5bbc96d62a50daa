/*
 * Builds the search form's SearchComponent through its factory from the form store, locale
 * supplier, environment, Retrofit factory, a base URL and an analytics callback. The companion's
 * static method forwards to SearchFormProviders, whose other functions read single accessors off
 * an already built component.
 */
package app.di

import search.listener.SearchCallback
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import network.RetrofitFactory
import pricemap.data.PriceMapDataSource
import pricemap.domain.PriceMapRepository
import app.search.form2.SearchFormStore
import app.search5.SearchComponent
import app.search.router.SearchFormRouter
import hosts.BaseUrlProvider

interface SearchFormModule2 {
    companion object {
        private val providers = SearchFormProviders

        @JvmStatic
        fun createSearchFormComponent(
            searchFormStore: SearchFormStore,
            getLocalizationStateUseCase: LocaleSettingSupplier,
            appEnvironmentRepository: AppEnvironmentRepository,
            retrofitFactory: RetrofitFactory,
            baseUrlProvider: BaseUrlProvider,
            analytics: SearchCallback,
        ): SearchComponent =
            providers.createSearchFormComponent(
                searchFormStore,
                getLocalizationStateUseCase,
                appEnvironmentRepository,
                retrofitFactory,
                baseUrlProvider,
                analytics
            )
    }

    object SearchFormProviders {
        /**
         * Each of these three returns one getter of the component, typed as the interface the
         * caller requests; they create nothing.
         */
        fun searchFormEvents(component: SearchComponent): PriceMapDataSource = component.getSearchFormStore()

        fun searchFormValidator(component: SearchComponent): PriceMapRepository = component.getPriceMapAnalytics()

        fun searchFormRouter(component: SearchComponent): SearchFormRouter = component.getMapStore()

        fun createSearchFormComponent(
            searchFormStore: SearchFormStore,
            getLocalizationStateUseCase: LocaleSettingSupplier,
            appEnvironmentRepository: AppEnvironmentRepository,
            retrofitFactory: RetrofitFactory,
            baseUrlProvider: BaseUrlProvider,
            analytics: SearchCallback,
        ): SearchComponent {
            // The base URL is resolved once here and passed as a value, so the component keeps the
            // URL from creation time rather than the provider. The last two arguments are
            // positional and depend on their place in create's parameter list.
            return SearchComponent.createSearchComponentFactory().create(
                searchFormStore = searchFormStore,
                getLocalizationStateUseCase = getLocalizationStateUseCase,
                appEnvironmentRepository = appEnvironmentRepository,
                retrofitFactory = retrofitFactory,
                baseUrlProvider.provideBaseUrl(),
                analytics
            )
        }
    }
}

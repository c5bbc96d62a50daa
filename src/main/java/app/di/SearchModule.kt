/*
 * Builds the routes search component and exposes its search contract. The companion's
 * provideSearchComponent forwards to SearchModuleImpl.createSearchComponent, which creates the
 * component with named arguments. The base URL is read once from BaseUrlProvider at creation time.
 * The search form store is passed as searchComponentStateRepo and the analytics as
 * analyticsHolder. provideSearchApi reads searchContract off an already built component.
 */
package app.di

import app.locale.LocalizationSettingSupplier
import app.search.form2.SearchFormStore
import network.RetrofitFactory
import analytics.RoutesAnalytics
import routes.di.RoutesSearchComponent as SearchComponent
import hosts.BaseUrlProvider

/**
 * Serves only as a namespace for the companion and nested object.
 */
interface SearchModule {


    companion object {


        /**
         * Create dependencyInjection SearchComponent,
         */
        @JvmStatic
        fun provideSearchComponent(
            retrofitFactory: RetrofitFactory,
            baseUrlProvider: BaseUrlProvider,
            getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
            searchFormStore: SearchFormStore,
            analytics: RoutesAnalytics
        ) = SearchModuleImpl.createSearchComponent(
            retrofitFactory,
            baseUrlProvider,
            getLocalizationChangedStateUseCase,
            searchFormStore,
            analytics
        )
    }


    object SearchModuleImpl {
        /**
         * The result keeps the base URL read at this call; a later URL change needs a new
         * component.
         */
        fun createSearchComponent(
            retrofitFactory: RetrofitFactory,
            baseUrlProvider: BaseUrlProvider,
            getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
            searchFormStore: SearchFormStore,
            analytics: RoutesAnalytics
        ): SearchComponent {
            // SearchComponent is the import alias for RoutesSearchComponent.
            return SearchComponent
                .create()
                .create(
                    baseUrl = baseUrlProvider.provideBaseUrl(),
                    retrofitFactory = retrofitFactory,
                    getLocalizationChangedStateUseCase = getLocalizationChangedStateUseCase,
                    searchComponentStateRepo = searchFormStore,
                    analyticsHolder = analytics
                )
        }

        /**
         * Its return type is inferred from the component's searchContract property.
         */
        fun provideSearchApi(
            component: SearchComponent
        ) = component.searchContract
    }

}

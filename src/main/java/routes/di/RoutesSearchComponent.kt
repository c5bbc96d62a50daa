package routes.di

import analytics.RoutesAnalytics
import app.locale.LocalizationSettingSupplier
import app.search.form2.SearchFormStore
import baseurl.BaseUrl
import network.RetrofitFactory
import routes.search.RoutesSearchStore

/**
 * The trending routes' graph: the popular cities API of the given host and the routes store over
 * it, the search form and the localisation. SearchModule builds it and hands on searchContract.
 */
interface RoutesSearchComponent {

    val searchContract: RoutesSearchStore

    interface Factory {
        fun create(
            baseUrl: BaseUrl,
            retrofitFactory: RetrofitFactory,
            getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
            searchComponentStateRepo: SearchFormStore,
            analyticsHolder: RoutesAnalytics,
        ): RoutesSearchComponent
    }

    companion object {
        fun create(): Factory = DaggerRoutesSearchComponent.factory()
    }
}

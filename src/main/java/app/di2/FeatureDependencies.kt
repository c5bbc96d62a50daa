/*
 * Declares what the feature takes from its host: configuration, the application, search,
 * navigation, countries and price map sources. FeatureComponent's factory receives an instance,
 * and a parent component exposes one through DependenciesProvider.
 */
package app.di2

import android.app.Application
import util.ParentComponent
import app.config5.AppConfigRepo
import app.filters.SearchController
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.search.form2.SearchFormStore
import app.search.router.DecorStateRepository
import app.search.router.SearchFormRouter
import countries.LocalCountryRepository
import pricemap.data.PriceMapDataSource
import search.listener.SearchCallback
import suggest.GeoSuggests

/**
 * Зависимости для feature state.
 */
interface FeatureDependencies {
    val networkClient3: Connectivity
    val paymentGateway: GeoSuggests
    val notificationCenter: SearchFormStore
    val searchController: SearchController
    val settingsRepo: SearchCallback
    val featureFlags: PriceMapDataSource
    val localStorage: AppNavigator
    /**
     * This is the same repository type that DecorThemeFactory and the config classes read from.
     */
    val appConfigurationRepo: AppConfigRepo
    val application: Application
    val searchRouter: SearchFormRouter
    val eventBus: LocalCountryRepository
    val decorStateRepo: DecorStateRepository
    
    /**
     * Родительский компонент
     */
    interface DependenciesProvider : ParentComponent {
        /**
         * Supplies an object that can be passed as FeatureFactory.create's deps argument.
         */
        fun provideDependencies(): FeatureDependencies
    }
}

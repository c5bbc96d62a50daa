package app.tabs.di

import app.booking7.AuthTokenHolder
import config.BaseUrlProvider
import network.RetrofitFactory

/**
 * Все зависимости фичи
 */
interface FeatureDependencies {

    /**
     * Supplied by FeatureFactory through FeatureDependenciesImpl.
     */
    val baseUrlProvider: BaseUrlProvider

    val accountDataHolder: AuthTokenHolder

    val retrofit: RetrofitFactory
}

/*
 * Lists the base URL provider, token holder and Retrofit factory a feature component is built
 * from.
 */
package app.tabs.di

import app.booking7.AuthTokenHolder
import hosts.BaseUrlProvider
import network.RetrofitFactory

/**
 * Все зависимости фичи
 */
interface FeatureDependencies {

    val baseUrlProvider: BaseUrlProvider

    val accountDataHolder: AuthTokenHolder

    val retrofit: RetrofitFactory
}

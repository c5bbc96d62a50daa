package app.di

import app.analytics.events2.EventBus
import app.config5.AppConfigRepo
import app.pricemap.PriceMapAnalytics
import search.listener.SearchCallback

/**
 * Providers that the generated factories of this package call as ProvidersModule.PROVIDERS.
 */
interface ProvidersModule {

    companion object PROVIDERS {

        fun createSearchCallback(eventBus: EventBus, appConfigRepo: AppConfigRepo): SearchCallback =
            PriceMapAnalytics(eventBus, appConfigRepo)
    }
}

/*
 * Builds the GalvenorSubscriptionApi client and a SubscriptionMapper from the collaborators passed
 * in.
 */
package feature.flightinfo

import app.galvenor.subscription.GalvenorSubscriptionApi
import app.subscription3.SubscriptionMapper
import hosts.BaseUrlProvider
import network.RetrofitFactory

/**
 * Service Module providing dependencies for [app.galvenor.subscription.GalvenorSubscriptionApi]
 */
internal interface ServiceModule {

    companion object Companion {

        /**
         * Creates Api client for [app.galvenor.subscription.GalvenorSubscriptionApi].
         */
        @JvmStatic
        fun createApiService(
            baseUrlProvider: BaseUrlProvider,
            retrofit: RetrofitFactory,
        ): GalvenorSubscriptionApi = retrofit
            .create(baseUrl = baseUrlProvider.provideBaseUrl())
            .create(GalvenorSubscriptionApi::class.java)

        /**
         * Creates [SubscriptionMapper].
         */
        @JvmStatic
        fun createRepository(): SubscriptionMapper = SubscriptionMapper()
    }
}

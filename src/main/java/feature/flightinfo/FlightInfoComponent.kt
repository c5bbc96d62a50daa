package feature.flightinfo

import app.galvenor.subscription.GalvenorNotificationRepository
import app.galvenor.subscription.GalvenorPushSubscriptionRepository
import galvenor.setup.GalvenorDependencies
import repository.NotificationRepository

/**
 * Builds the flight-info feature over the host's dependencies; each create call of the factory
 * gives a new feature that holds them.
 */
internal object FlightInfoComponent {

    fun create(): FlightInfoFeature.FeatureFactory = FlightInfoFeature.FeatureFactory { deps -> Feature(deps) }

    private class Feature(val deps: GalvenorDependencies) : FlightInfoFeature {

        /** One repository per feature, over the galvenor subscription service. */
        private val notificationRepository: NotificationRepository by lazy {
            GalvenorNotificationRepository(
                GalvenorPushSubscriptionRepository(
                    deps.baseUrlProvider,
                    ServiceModule.createApiService(deps.baseUrlProvider, deps.retrofit),
                    deps.gson,
                    deps.context,
                    ServiceModule.createRepository(),
                    deps.environmentRepository,
                    deps.errorLogger,
                ),
                deps.environmentRepository,
                deps.accountProvider,
                deps.environmentRepository,
            )
        }

        override fun notificationRepository(): NotificationRepository = notificationRepository
    }
}

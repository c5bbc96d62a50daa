package component

import app.config5.AppConfiguration
import app.locale2.PreferenceKey
import app.vallanex.AnalyticsTracker
import app.vallanex.FeatureFlags
import app.vallanex.ImageLoader
import app.vallanex.NavigationHost
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import app.vallanex.ThemeProvider
import app.vallanex.UserSession
import app.vallanex.VallaNexManager
import booking.push.PushRegistrationImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import onboarding.di.FeatureComponent
import onboarding.di.FeatureDependenciesImpl

/**
 * Builds the push notifications component from the host app's dependencies. One VallaNexManager
 * serves as both interactors; the system notifications and the push token registration go
 * through PushRegistrationImpl.
 */
object FeatureComponentBuilder {

    fun build(deps: FeatureDependenciesImpl): FeatureComponent {
        val manager = VallaNexManager(
            configRepo = deps.configRepository,
            preferences = deps.preferences,
            tokenRepo = deps.tokenRepository,
            notificationsRepo = PushRegistrationImpl(deps.bookingPushesDataSource, deps.context),
            hasMobileSubscriptionUseCase = deps.hasMobileSubscriptionUseCase,
            mobileSubscriptionUseCase = deps.mobileSubscriptionUseCase,
            changeEmailSubscriptionsStatusUseCase = deps.changeEmailSubscriptionsStatusUseCase,
            eventBus = deps.eventBus,
        )
        // The consents that were never set are read by the main screen's banner check: fill them first.
        manager.restoreStates()

        // Marketing pushes and e-mails are offered only in the currencies the configuration lists
        // for them; the answer is given again on each change of the localization.
        fun offeredInCurrency(currencies: (AppConfiguration) -> List<String>): Observable<Boolean> =
            deps.localizationChangedStateUseCase()
                .map { currencies(deps.configRepository.currentConfig).contains(it.currency.code) }
                .distinctUntilChanged()

        return object : FeatureComponent {
            override val analytics: NavigationHost =
                NavigationHost { offeredInCurrency { it.marketingNotificationsCurrencies } }

            override val configRepository: ImageLoader = object : ImageLoader {}

            override val currencyFormatter: FeatureFlags = object : FeatureFlags {}

            override val dispatchers: NotificationsInteractor = manager

            override val imageLoader: ThemeProvider = object : ThemeProvider {}

            override val navigationTracker: AnalyticsTracker = AnalyticsTracker {
                Completable.fromAction { deps.preferences[PreferenceKey.IS_TICKET_SHOWN] = true }
            }

            override val preferences: PushNotificationSettingsInteractor = manager

            override val resources: UserSession =
                UserSession { offeredInCurrency { it.marketingEmailCurrencies } }
        }
    }
}

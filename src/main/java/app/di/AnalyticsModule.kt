/*
 * Registers the analytics bindings for dependency injection. Six providers each wrap the
 * AnalyticsEventLogger in one concrete tracker per interface. The main Analytics binding is
 * assembled from EventTracker, the EventBus and other app services, and EventTracker in turn needs
 * the Room database, a network service and a URL string resource. Several return types are import
 * aliases, so a name such as EventTracker or MetricsReporter refers to a class imported under
 * another name. Only the EventBus and the database are singletons; every other provider builds a
 * new object each time it is injected.
 */
package app.di

import android.app.Application
import android.content.Context
import analytics.Analytics
import analytics.logging.AnalyticsEventLogger
import analytics3.AnalyticsManager
import analyticsapi.UserPropertiesAnalytics as AnalyticsUserPropertiesManager
import app.analytics.events2.EventBus
import analytics.AnalyticsAggregator as EventTracker
import analytics2.HotelSearchListener
import confirmation.ConfirmationTracker as MetricsReporter
import app.whats_new.callbacks.OnCompleteListener
import analytics2.ParamActionListener
import subscriptions.analytics.SubscriptionAnalytics as SearchAnalytics
import search.listener.SearchCallback
import analytics2.SessionAnalytics
import app.whats_new.callbacks.WhatsNewSourceTracker
import androidx.room.Room as RoomDatabaseFactory
import trending.tracking.RoutesAnalytics
import inappreview.analytics.InAppReviewAnalyticsTracker
import inappreview.analytics.InAppReviewShownAnalytics
import analytics.tracking.ConfirmationAnalytics
import analytics.tracking.FlightSearchAnalytics
import analytics.tracking.ProfileAnalytics
import analytics.tracking.ProfileSettingsAnalytics
import analytics.tracking.SearchAnalyticsTracker
import search.tracking.SearchSessionAnalytics
import analytics.tracking.SubscriptionAnalyticsTracker
import account.AccountView
import account.api.AnalyticsApi2
import environment.AppEnvironmentRepository
import utm.UtmParamsManager
import app.config5.AppConfigRepo
import suggestion.CountryRepository
import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import app.locale2.Preferences
import app.logging.AppLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.ids.R
import ru.zenvinex.analytics.data.AnalyticsStorage

/**
 * Declared as an interface so that all providers live in the companion object, which Dagger reads
 * as the module's static provider holder.
 */
@Module
interface AnalyticsModule {
  companion object PROVIDERS {
    /**
     * Unscoped, so each injection point gets its own AnalyticsManager. The injected Context must
     * be the Application instance, because the cast throws ClassCastException otherwise. The
     * arguments are passed positionally in the same order as the parameters.
     */
    @Provides
    fun createAnalyticsTracker(
      context: Context,
      log: AppLogger,
      preferences: Preferences,
      environment: AppEnvironmentRepository,
      zenvinexAnalytics: EventTracker,
      appAnalytics: SessionAnalytics,
      analyticsEventLogger: AnalyticsEventLogger,
      analyticsUserPropertiesManager: AnalyticsUserPropertiesManager,
      utmParamsManager: UtmParamsManager,
      connectivityMonitor: Connectivity,
      getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
      getCountryByCodeUseCase: CountryRepository,
      analyticsEventBroker: EventBus,
    ): Analytics = AnalyticsManager(
      context as Application,
      log,
      preferences,
      environment,
      zenvinexAnalytics,
      appAnalytics,
      analyticsEventLogger,
      analyticsUserPropertiesManager,
      utmParamsManager,
      connectivityMonitor,
      getLocalizationChangedStateUseCase,
      getCountryByCodeUseCase,
      analyticsEventBroker,
    )

    /**
     * Singleton: every injection point, such as AnalyticsManager and SearchAnalyticsTracker here,
     * shares one EventBus instance.
     */
    @Provides
    @Singleton
    fun createAnalyticsBroker(): EventBus = EventBus()

    @Provides
    @Singleton
    fun createAnalyticsStorage(context: Context): AnalyticsStorage {
      // The builder is given the database name "analytics" and built once, since this
      // provider is scoped to reuse the result.
      return RoomDatabaseFactory.databaseBuilder(
        context,
        AnalyticsStorage::class.java,
        "analytics",
      ).build()
    }

    /**
     * MetricsReporter is the import alias for ConfirmationTracker, and its implementation needs
     * only the event logger.
     */
    @Provides
    fun createMetricsReporter(analyticsEventLogger: AnalyticsEventLogger): MetricsReporter =
      ConfirmationAnalytics(analyticsEventLogger)

    /**
     * HotelSearchListener is bound to ProfileSettingsAnalytics. It is unscoped, so each request
     * builds a fresh wrapper around the event logger.
     */
    @Provides
    fun createAnalyticsBridge(analyticsEventLogger: AnalyticsEventLogger): HotelSearchListener =
        ProfileSettingsAnalytics(analyticsEventLogger)

    /**
     * This OnCompleteListener binding has the type of the inAppReviewAnalytics parameter of
     * RateAppModule.createRateAppComponent.
     */
    @Provides
    fun createAppEventTracker(analyticsEventLogger: AnalyticsEventLogger): OnCompleteListener =
        InAppReviewShownAnalytics(analyticsEventLogger)

    /**
     * Unscoped, so each request creates a new EventTracker, although the storage it receives is
     * the singleton database.
     */
    @Provides
    fun createZenvinexAnalytics(
      context: Context,
      service: AnalyticsApi2,
      storage: AnalyticsStorage,
      environment: AppEnvironmentRepository,
      preferences: Preferences,
      utmParamsManager: UtmParamsManager,
      connectivityMonitor: Connectivity,
      appConfigurationRepo: AppConfigRepo,
      getLocalizationStateUseCase: LocaleSettingSupplier,
    ): EventTracker {
      // The endpoint is read from the analytics_url string resource through the given context when
      // the tracker is created. The arguments are positional, so utmParamsManager comes after
      // appConfigurationRepo to match the EventTracker constructor rather than this method's
      // parameter order.
      return EventTracker(
        context.getString(R.string.analytics_url),
        service,
        storage,
        environment,
        preferences,
        connectivityMonitor,
        appConfigurationRepo,
        utmParamsManager,
        getLocalizationStateUseCase,
      )
    }

    /**
     * SearchAnalytics is the import alias for SubscriptionAnalytics.
     */
    @Provides
    fun createSearchAnalytics(
      account: AccountView,
      analyticsEventLogger: AnalyticsEventLogger,
      searchSession: SearchController
    ): SearchAnalytics {
      // The same searchSession instance goes both to the outer SearchSessionAnalytics and to the
      // SubscriptionAnalyticsTracker it wraps, and that inner tracker is created anew on every
      // call.
      return SearchSessionAnalytics(searchSession, SubscriptionAnalyticsTracker(account, analyticsEventLogger, searchSession))
    }

    @Provides
    fun createAnalyticsRouter(
      analyticsEventBroker: EventBus,
      appConfigurationRepo: AppConfigRepo,
    ): SearchCallback {
      return SearchAnalyticsTracker(analyticsEventBroker, appConfigurationRepo)
    }

    /**
     * WhatsNewSourceTracker is bound to InAppReviewAnalyticsTracker, with a new instance built per
     * injection.
     */
    @Provides
    fun createEventBuilder(analyticsEventLogger: AnalyticsEventLogger): WhatsNewSourceTracker {
      return InAppReviewAnalyticsTracker(analyticsEventLogger)
    }

    /**
     * RoutesAnalytics is bound to FlightSearchAnalytics over the event logger.
     */
    @Provides
    fun createFlightAnalytics(analyticsEventLogger: AnalyticsEventLogger): RoutesAnalytics {
      return FlightSearchAnalytics(analyticsEventLogger)
    }

    /**
     * ParamActionListener is bound to ProfileAnalytics, built fresh per injection like the other
     * logger wrappers.
     */
    @Provides
    fun createBookingAnalytics(analyticsEventLogger: AnalyticsEventLogger): ParamActionListener =
      ProfileAnalytics(analyticsEventLogger)
  }
}

/*
 * Builds the Analytics object for the dependency graph: each call to get() pulls one value from
 * every one of thirteen providers and hands them, in constructor order, to
 * AnalyticsModule.PROVIDERS.createAnalyticsTracker. The static provide is the only construction
 * path, and it is public, so callers that already hold the dependencies can skip the providers and
 * call it directly. create and the constructor only store the providers, and nothing is resolved
 * until get() runs. The result passes through Dagger's checkNotNullFromProvides, so a null from
 * the module method surfaces as a NullPointerException at injection time instead of later.
 */
package app.di;

import android.content.Context;

import analytics.Analytics;
import analytics.logging.AnalyticsEventLogger;
import analyticsapi.UserPropertiesAnalytics;
import app.locale2.Connectivity;
import app.locale2.Preferences;
import dagger.internal.Factory;
import environment.AppEnvironmentRepository;
import app.analytics.events2.EventBus;
import suggestion.CountryRepository;
import javax.inject.Provider;
import app.locale.LocalizationSettingSupplier;
import app.logging.AppLogger;
import analytics2.SessionAnalytics;
import analytics.AnalyticsAggregator;
import utm.UtmParamsManager;
import dagger.internal.Preconditions;

public final class AnalyticsBundleFactory implements Factory<Analytics> {
  /**
   * Providers are held rather than their values, so each get() asks them again. Whether that
   * yields a new or a shared instance depends on how each binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppLogger> httpConfigProvider;

  private final Provider<Preferences> sessionProvider;

  private final Provider<AppEnvironmentRepository> tokenProvider;

  private final Provider<AnalyticsAggregator> userProvider;

  private final Provider<SessionAnalytics> cacheProvider;

  private final Provider<AnalyticsEventLogger> eventBusProvider;

  private final Provider<UserPropertiesAnalytics> eventSinkProvider;

  private final Provider<UtmParamsManager> trackerProvider;

  private final Provider<Connectivity> deviceProvider;

  private final Provider<LocalizationSettingSupplier> clockProvider;

  private final Provider<CountryRepository> networkProvider;

  private final Provider<EventBus> settingsProvider;

  public AnalyticsBundleFactory(Provider<Context> contextProvider,
      Provider<AppLogger> httpConfigProvider, Provider<Preferences> sessionProvider,
      Provider<AppEnvironmentRepository> tokenProvider, Provider<AnalyticsAggregator> userProvider,
      Provider<SessionAnalytics> cacheProvider, Provider<AnalyticsEventLogger> eventBusProvider,
      Provider<UserPropertiesAnalytics> eventSinkProvider, Provider<UtmParamsManager> trackerProvider,
      Provider<Connectivity> deviceProvider, Provider<LocalizationSettingSupplier> clockProvider,
      Provider<CountryRepository> networkProvider, Provider<EventBus> settingsProvider) {
    // Each assignment copies the parameter of the same name into its field. No provider is called
    // here, so construction cannot fail on an unresolved dependency.
    this.contextProvider = contextProvider;
    this.httpConfigProvider = httpConfigProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
    this.cacheProvider = cacheProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.trackerProvider = trackerProvider;
    this.deviceProvider = deviceProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Analytics get() {
    // Java evaluates the thirteen get() calls left to right, so if one provider throws, the ones
    // after it are never asked. The thirteen types are all distinct, so an argument in the wrong
    // position fails to compile rather than wiring the wrong object.
    return provide(contextProvider.get(), httpConfigProvider.get(), sessionProvider.get(), tokenProvider.get(), userProvider.get(), cacheProvider.get(), eventBusProvider.get(), eventSinkProvider.get(), trackerProvider.get(), deviceProvider.get(), clockProvider.get(), networkProvider.get(), settingsProvider.get());
  }

  public static AnalyticsBundleFactory create(Provider<Context> contextProvider,
      Provider<AppLogger> httpConfigProvider, Provider<Preferences> sessionProvider,
      Provider<AppEnvironmentRepository> tokenProvider, Provider<AnalyticsAggregator> userProvider,
      Provider<SessionAnalytics> cacheProvider, Provider<AnalyticsEventLogger> eventBusProvider,
      Provider<UserPropertiesAnalytics> eventSinkProvider, Provider<UtmParamsManager> trackerProvider,
      Provider<Connectivity> deviceProvider, Provider<LocalizationSettingSupplier> clockProvider,
      Provider<CountryRepository> networkProvider, Provider<EventBus> settingsProvider) {
    return new AnalyticsBundleFactory(contextProvider, httpConfigProvider, sessionProvider, tokenProvider, userProvider, cacheProvider, eventBusProvider, eventSinkProvider, trackerProvider, deviceProvider, clockProvider, networkProvider, settingsProvider);
  }

  /**
   * Every argument goes straight through to createAnalyticsTracker in the same order. The
   * parameter names follow the provider fields, not the types they carry.
   */
  public static Analytics provide(Context context, AppLogger httpConfig, Preferences session,
      AppEnvironmentRepository token, AnalyticsAggregator user, SessionAnalytics cache,
      AnalyticsEventLogger eventBus, UserPropertiesAnalytics eventSink, UtmParamsManager tracker,
      Connectivity device, LocalizationSettingSupplier clock, CountryRepository network,
      EventBus settings) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createAnalyticsTracker(context, httpConfig, session, token, user, cache, eventBus, eventSink, tracker, device, clock, network, settings));
  }
}

/*
 * Creates AppStartup objects from nine dependencies: session analytics, general analytics, an
 * account view, a settings provider, an analytics aggregator, app configuration, connectivity, a
 * config state store and the Application. Providers are stored at construction and called only
 * inside get, one after another in declaration order. Each get therefore makes a new AppStartup
 * from whatever the providers return at that moment. If any provider throws, no AppStartup is
 * built and the providers after it are not called.
 */
package app.di4;

import dagger.internal.Factory;
import analytics.AnalyticsAggregator;
import analytics2.SessionAnalytics;
import android.app.Application;
import app.config4.SettingsProvider;
import app.config5.AppConfigRepo;
import app.locale2.Connectivity;
import app.settings2.ConfigStateStore;
import account.AccountView;
import javax.inject.Provider;
import analytics.Analytics;

public final class AppComponentFactory implements Factory<AppStartup> {
  private final Provider<SessionAnalytics> repoProvider;

  private final Provider<Analytics> networkProvider;

  private final Provider<AccountView> storageProvider;

  private final Provider<SettingsProvider> authProvider;

  private final Provider<AnalyticsAggregator> settingsProvider;

  private final Provider<AppConfigRepo> eventProvider;

  private final Provider<Connectivity> clockProvider;

  private final Provider<ConfigStateStore> configProvider;

  private final Provider<Application> contextProvider;

  /**
   * Parameters are matched by position, not by name: repoProvider carries SessionAnalytics and
   * clockProvider carries Connectivity. Keep the order aligned with the types when editing.
   */
  public AppComponentFactory(Provider<SessionAnalytics> repoProvider,
      Provider<Analytics> networkProvider, Provider<AccountView> storageProvider,
      Provider<SettingsProvider> authProvider, Provider<AnalyticsAggregator> settingsProvider,
      Provider<AppConfigRepo> eventProvider, Provider<Connectivity> clockProvider,
      Provider<ConfigStateStore> configProvider, Provider<Application> contextProvider) {
    this.repoProvider = repoProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
    this.eventProvider = eventProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  public static AppComponentFactory create(Provider<SessionAnalytics> repoProvider,
      Provider<Analytics> networkProvider, Provider<AccountView> storageProvider,
      Provider<SettingsProvider> authProvider, Provider<AnalyticsAggregator> settingsProvider,
      Provider<AppConfigRepo> eventProvider, Provider<Connectivity> clockProvider,
      Provider<ConfigStateStore> configProvider, Provider<Application> contextProvider) {
    return new AppComponentFactory(repoProvider, networkProvider, storageProvider, authProvider, settingsProvider, eventProvider, clockProvider, configProvider, contextProvider);
  }

  /**
   * Takes already resolved objects, so a caller holding instances can build an AppStartup without
   * any providers.
   */
  public static AppStartup newInstance(SessionAnalytics repo, Analytics network,
      AccountView storage, SettingsProvider auth, AnalyticsAggregator settings, AppConfigRepo event,
      Connectivity clock, ConfigStateStore config, Application context) {
    return new AppStartup(repo, network, storage, auth, settings, event, clock, config, context);
  }

  @Override
  public AppStartup get() {
    // Java evaluates these arguments left to right, so any work a provider does on resolution
    // happens in exactly this order.
    return newInstance(
        repoProvider.get(),
        networkProvider.get(),
        storageProvider.get(),
        authProvider.get(),
        settingsProvider.get(),
        eventProvider.get(),
        clockProvider.get(),
        configProvider.get(),
        contextProvider.get());
  }
}

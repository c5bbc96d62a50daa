/*
 * Supplies an AnalyticsAggregator to the dependency graph by pulling nine dependencies from their
 * providers and handing them to AnalyticsModule.PROVIDERS.createZenvinexAnalytics. The injector
 * builds the factory through create, which only stores the nine providers, and calls get whenever
 * an aggregator is needed. get resolves every provider at that moment and delegates to the static
 * provideAnalyticsTracker, which can also be called directly by code that already holds the nine
 * objects. No aggregator is kept here, so whether repeated get calls share one instance depends on
 * how this binding and its inputs are scoped in the graph.
 */
package app.di;

import account.api.AnalyticsApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import analytics.AnalyticsAggregator;
import app.config5.AppConfigRepo;
import app.locale.LocaleSettingSupplier;
import app.locale2.Connectivity;
import app.locale2.Preferences;
import javax.inject.Provider;
import ru.zenvinex.analytics.data.AnalyticsStorage;
import utm.UtmParamsManager;
import environment.AppEnvironmentRepository;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsAggregator> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsApi2> clientProvider;

  private final Provider<AnalyticsStorage> storageProvider;

  private final Provider<AppEnvironmentRepository> settingsProvider;

  /**
   * Despite its name, this provider supplies the Preferences argument; most fields here are named
   * unlike their types, so match them by type and position when editing the constructor or the get
   * call.
   */
  private final Provider<Preferences> localeProvider;

  private final Provider<UtmParamsManager> sessionProvider;

  private final Provider<Connectivity> regionProvider;

  private final Provider<AppConfigRepo> dispatcherProvider;

  private final Provider<LocaleSettingSupplier> repositoryProvider;

  public AnalyticsTrackerFactory(Provider<Context> contextProvider,
      Provider<AnalyticsApi2> clientProvider, Provider<AnalyticsStorage> storageProvider,
      Provider<AppEnvironmentRepository> settingsProvider, Provider<Preferences> localeProvider,
      Provider<UtmParamsManager> sessionProvider, Provider<Connectivity> regionProvider,
      Provider<AppConfigRepo> dispatcherProvider,
      Provider<LocaleSettingSupplier> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.localeProvider = localeProvider;
    this.sessionProvider = sessionProvider;
    this.regionProvider = regionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnalyticsAggregator get() {
    // Java evaluates arguments left to right, so the nine providers are queried in field order on
    // every call, and an exception from any of them aborts the call before createZenvinexAnalytics
    // runs.
    return provideAnalyticsTracker(contextProvider.get(), clientProvider.get(), storageProvider.get(), settingsProvider.get(), localeProvider.get(), sessionProvider.get(), regionProvider.get(), dispatcherProvider.get(), repositoryProvider.get());
  }

  public static AnalyticsTrackerFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsApi2> clientProvider, Provider<AnalyticsStorage> storageProvider,
      Provider<AppEnvironmentRepository> settingsProvider, Provider<Preferences> localeProvider,
      Provider<UtmParamsManager> sessionProvider, Provider<Connectivity> regionProvider,
      Provider<AppConfigRepo> dispatcherProvider,
      Provider<LocaleSettingSupplier> repositoryProvider) {
    return new AnalyticsTrackerFactory(contextProvider, clientProvider, storageProvider, settingsProvider, localeProvider, sessionProvider, regionProvider, dispatcherProvider, repositoryProvider);
  }

  public static AnalyticsAggregator provideAnalyticsTracker(Context context, AnalyticsApi2 client,
      AnalyticsStorage storage, AppEnvironmentRepository settings, Preferences locale,
      UtmParamsManager session, Connectivity region, AppConfigRepo dispatcher,
      LocaleSettingSupplier repository) {
    // checkNotNullFromProvides returns its argument when it is non-null and throws
    // NullPointerException when createZenvinexAnalytics returns null, so a null aggregator never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createZenvinexAnalytics(context, client, storage, settings, locale, session, region, dispatcher, repository));
  }
}

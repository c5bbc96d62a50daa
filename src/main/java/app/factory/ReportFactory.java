/*
 * Dagger factory for SearchAnalyticsDispatcher. It keeps four providers and, on each get(), reads
 * each of them again and passes the values to newInstance, so every call builds a new dispatcher.
 */
package app.factory;

import dagger.internal.Factory;

import app.config5.AppConfigRepo;
import environment.AppEnvironmentRepository;
import app.filters.SearchController;
import analytics.logging.AnalyticsEventLogger;

import javax.inject.Provider;

public final class ReportFactory implements Factory<SearchAnalyticsDispatcher> {
  /**
   * Go by the Provider types, not the field names: settingsProvider yields the
   * AnalyticsEventLogger, sessionProvider the AppConfigRepo, tracker the AppEnvironmentRepository
   * and clock the SearchController.
   */
  private final Provider<AnalyticsEventLogger> settingsProvider;

  private final Provider<AppConfigRepo> sessionProvider;

  private final Provider<AppEnvironmentRepository> tracker;

  private final Provider<SearchController> clock;

  public ReportFactory(Provider<AnalyticsEventLogger> settingsProvider,
      Provider<AppConfigRepo> sessionProvider, Provider<AppEnvironmentRepository> tracker,
      Provider<SearchController> clock) {
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.tracker = tracker;
    this.clock = clock;
  }

  public static ReportFactory create(Provider<AnalyticsEventLogger> settingsProvider,
      Provider<AppConfigRepo> sessionProvider, Provider<AppEnvironmentRepository> tracker,
      Provider<SearchController> clock) {
    return new ReportFactory(settingsProvider, sessionProvider, tracker, clock);
  }

  public static SearchAnalyticsDispatcher newInstance(AnalyticsEventLogger settings,
      AppConfigRepo session, AppEnvironmentRepository tracker, SearchController clock) {
    return new SearchAnalyticsDispatcher(settings, session, tracker, clock);
  }

  @Override
  public SearchAnalyticsDispatcher get() {
    // The values are passed in constructor order: logger, config repo, environment repository,
    // search controller.
    return newInstance(settingsProvider.get(), sessionProvider.get(), tracker.get(), clock.get());
  }
}

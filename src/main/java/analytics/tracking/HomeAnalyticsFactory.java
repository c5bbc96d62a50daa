/*
 * Binds HomeAnalytics in the Dagger graph. create wraps the three providers, and each get pulls
 * the logger, the environment repository and the config repository and passes them to the
 * constructor in that order. Nothing is cached here, so whether two HomeAnalytics share
 * collaborators depends on how those providers are scoped.
 */
package analytics.tracking;

import analytics.logging.AnalyticsEventLogger;
import app.config5.AppConfigRepo;
import dagger.internal.Factory;
import dagger.internal.Provider;
import environment.AppEnvironmentRepository;

/**
 * Builds a new HomeAnalytics on every get(), each argument from its provider.
 */
public final class HomeAnalyticsFactory implements Factory<HomeAnalytics> {
  private final Provider<AnalyticsEventLogger> analyticsEventLoggerProvider;

  private final Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  private final Provider<AppConfigRepo> appConfigurationRepoProvider;

  public HomeAnalyticsFactory(Provider<AnalyticsEventLogger> analyticsEventLoggerProvider, Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider, Provider<AppConfigRepo> appConfigurationRepoProvider) {
    this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
    this.appConfigurationRepoProvider = appConfigurationRepoProvider;
  }

  @Override
  public HomeAnalytics get() {
    // The arguments follow the constructor's order, and because each has a distinct type, a swap
    // would fail to compile.
    return new HomeAnalytics(analyticsEventLoggerProvider.get(), appEnvironmentRepositoryProvider.get(), appConfigurationRepoProvider.get());
  }

  /**
   * This static entry point does the same as calling the constructor directly.
   */
  public static HomeAnalyticsFactory create(Provider<AnalyticsEventLogger> analyticsEventLoggerProvider, Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider, Provider<AppConfigRepo> appConfigurationRepoProvider) {
    return new HomeAnalyticsFactory(analyticsEventLoggerProvider, appEnvironmentRepositoryProvider, appConfigurationRepoProvider);
  }
}

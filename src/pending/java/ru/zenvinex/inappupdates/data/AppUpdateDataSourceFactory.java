/*
 * Dagger factory that builds a PlayAppUpdateSource from an AppUpdateManager, an AppConfigRepo,
 * Analytics and an AppLogger. get() pulls one value from each provider on every call and passes
 * them to newInstance, so each call yields a new source. newInstance can also be called directly
 * with values already in hand.
 */
package ru.zenvinex.inappupdates.data;

import dagger.internal.Factory;

import com.google.android.play.core.appupdate.AppUpdateManager;

import javax.inject.Provider;

import app.config5.AppConfigRepo;

import app.logging.AppLogger;

import analytics.Analytics;

public final class AppUpdateDataSourceFactory implements Factory<PlayAppUpdateSource> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<AppConfigRepo> appConfigRepoProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the AppLogger that get() passes as the fourth argument, the logger.
   */
  private final Provider<AppLogger> resourcesProvider;

  public AppUpdateDataSourceFactory(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<AppConfigRepo> appConfigRepoProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLogger> resourcesProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static AppUpdateDataSourceFactory create(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<AppConfigRepo> appConfigRepoProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLogger> resourcesProvider) {
    return new AppUpdateDataSourceFactory(appUpdateManagerProvider, appConfigRepoProvider, analyticsProvider, resourcesProvider);
  }

  public static PlayAppUpdateSource newInstance(AppUpdateManager appUpdateManager,
      AppConfigRepo appConfigRepo, Analytics analytics, AppLogger logger) {
    return new PlayAppUpdateSource(appUpdateManager, appConfigRepo, analytics, logger);
  }

  @Override
  public PlayAppUpdateSource get() {
    // Providers are queried in constructor order: update manager, config repo, analytics, then
    // logger. The results go by position to the PlayAppUpdateSource constructor.
    return newInstance(appUpdateManagerProvider.get(), appConfigRepoProvider.get(), analyticsProvider.get(), resourcesProvider.get());
  }
}

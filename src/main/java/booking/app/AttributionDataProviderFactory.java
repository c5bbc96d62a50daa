/*
 * Supplies the TrackingContext binding as an AttributionDataProvider assembled from four inputs:
 * the app environment repository, the analytics event logger, the UTM parameter manager and the
 * application info. The factory keeps only the providers, and each get() resolves all four again.
 */
package booking.app;

import analytics.logging.AnalyticsEventLogger;
import app.main.ApplicationInfo2;
import environment.AppEnvironmentRepository;
import utm.UtmParamsManager;
import app.tracking.TrackingContext;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AttributionDataProvider, bound as its TrackingContext, on every get() over what its providers give.
 */
public final class AttributionDataProviderFactory implements Factory<TrackingContext> {
  private final Provider<? extends AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  private final Provider<? extends AnalyticsEventLogger> analyticsEventLoggerProvider;

  private final Provider<? extends UtmParamsManager> utmParamsManagerProvider;

  /**
   * Typed ApplicationInfo2 and passed as the last constructor argument.
   */
  private final Provider<? extends ApplicationInfo2> appInfoProvider;

  public AttributionDataProviderFactory(Provider<? extends AppEnvironmentRepository> appEnvironmentRepositoryProvider, Provider<? extends AnalyticsEventLogger> analyticsEventLoggerProvider, Provider<? extends UtmParamsManager> utmParamsManagerProvider, Provider<? extends ApplicationInfo2> appInfoProvider) {
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
    this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
    this.utmParamsManagerProvider = utmParamsManagerProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public TrackingContext get() {
    // Providers are read in the constructor's argument order, and every one is asked again on each
    // call.
    return newInstance(appEnvironmentRepositoryProvider.get(), analyticsEventLoggerProvider.get(), utmParamsManagerProvider.get(), appInfoProvider.get());
  }

  /**
   * Only wraps the providers and resolves none of them, so no dependency is built until get()
   * runs.
   */
  public static AttributionDataProviderFactory create(Provider<? extends AppEnvironmentRepository> appEnvironmentRepositoryProvider, Provider<? extends AnalyticsEventLogger> analyticsEventLoggerProvider, Provider<? extends UtmParamsManager> utmParamsManagerProvider, Provider<? extends ApplicationInfo2> appInfoProvider) {
    return new AttributionDataProviderFactory(appEnvironmentRepositoryProvider, analyticsEventLoggerProvider, utmParamsManagerProvider, appInfoProvider);
  }

  /**
   * Takes resolved objects instead of providers and returns the concrete AttributionDataProvider,
   * so a caller can build one without the graph.
   */
  public static AttributionDataProvider newInstance(AppEnvironmentRepository appEnvironmentRepository, AnalyticsEventLogger analyticsEventLogger, UtmParamsManager utmParamsManager, ApplicationInfo2 appInfo) {
    return new AttributionDataProvider(appEnvironmentRepository, analyticsEventLogger, utmParamsManager, appInfo);
  }
}

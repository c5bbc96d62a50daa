/*
 * Supplies NotificationAnalytics to the graph. The single logger provider is stored at
 * construction and read again on each get, so each instance receives whatever logger the provider
 * returns at that moment.
 */
package analytics.tracking;

import analytics.logging.AnalyticsEventLogger;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new NotificationAnalytics on every get(), each argument from its provider.
 */
public final class NotificationAnalyticsFactory implements Factory<NotificationAnalytics> {
  private final Provider<AnalyticsEventLogger> analyticsEventLoggerProvider;

  public NotificationAnalyticsFactory(Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
    this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
  }

  @Override
  public NotificationAnalytics get() {
    return new NotificationAnalytics(analyticsEventLoggerProvider.get());
  }

  /**
   * This does the same as calling the constructor directly.
   */
  public static NotificationAnalyticsFactory create(Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
    return new NotificationAnalyticsFactory(analyticsEventLoggerProvider);
  }
}

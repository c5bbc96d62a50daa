/*
 * Supplies a ConfirmationTracker built from an AnalyticsEventLogger by
 * AnalyticsModule.PROVIDERS.createMetricsReporter. Each get() reads the logger provider afresh.
 * SearchModuleFactory takes the same logger type to build a HotelSearchListener. A null from the
 * module is rejected with NullPointerException.
 */
package app.di;

import analytics.logging.AnalyticsEventLogger;
import dagger.internal.Factory;
import confirmation.ConfirmationTracker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class EventModuleFactory implements Factory<ConfirmationTracker> {
  private final Provider<AnalyticsEventLogger> busProvider;

  public EventModuleFactory(Provider<AnalyticsEventLogger> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public ConfirmationTracker get() {
    return provide(busProvider.get());
  }

  public static EventModuleFactory create(Provider<AnalyticsEventLogger> busProvider) {
    return new EventModuleFactory(busProvider);
  }

  public static ConfirmationTracker provide(AnalyticsEventLogger bus) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createMetricsReporter(bus));
  }
}

/*
 * Builds a HotelSearchListener from an AnalyticsEventLogger through
 * AnalyticsModule.PROVIDERS.createAnalyticsBridge. The same logger type also feeds
 * EventModuleFactory and AnalyticsBundleFactory. get() resolves the logger provider on every call,
 * and Preconditions rejects a null result with NullPointerException.
 */
package app.di;

import analytics.logging.AnalyticsEventLogger;
import dagger.internal.Factory;
import javax.inject.Provider;
import analytics2.HotelSearchListener;
import dagger.internal.Preconditions;

public final class SearchModuleFactory implements Factory<HotelSearchListener> {
  private final Provider<AnalyticsEventLogger> busProvider;

  public SearchModuleFactory(Provider<AnalyticsEventLogger> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public HotelSearchListener get() {
    return provide(busProvider.get());
  }

  public static SearchModuleFactory create(Provider<AnalyticsEventLogger> busProvider) {
    return new SearchModuleFactory(busProvider);
  }

  public static HotelSearchListener provide(AnalyticsEventLogger bus) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createAnalyticsBridge(bus));
  }
}

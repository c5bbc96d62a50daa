package app.di;

import analytics.AnalyticsEventBus;
import dagger.internal.Factory;
import javax.inject.Provider;
import analytics2.HotelSearchListener;
import dagger.internal.Preconditions;

/**
 * Builds HotelSearchListener on top of the AnalyticsEventBus via AnalyticsModule.PROVIDERS. The
 * bus is fetched from its provider on every get().
 */
public final class SearchModuleFactory implements Factory<HotelSearchListener> {
  private final Provider<AnalyticsEventBus> busProvider;

  public SearchModuleFactory(Provider<AnalyticsEventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public HotelSearchListener get() {
    return provide(busProvider.get());
  }

  public static SearchModuleFactory create(Provider<AnalyticsEventBus> busProvider) {
    return new SearchModuleFactory(busProvider);
  }

  public static HotelSearchListener provide(AnalyticsEventBus bus) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createHotelSearchListener(bus));
  }
}

package app.di;

import analytics.AnalyticsEventBus;
import dagger.internal.Factory;
import eventmodule.EventModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Wraps the AnalyticsEventBus into an EventModule via AnalyticsModule.PROVIDERS. The bus is
 * resolved on every get().
 */
public final class EventModuleFactory implements Factory<EventModule> {
  private final Provider<AnalyticsEventBus> busProvider;

  public EventModuleFactory(Provider<AnalyticsEventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public EventModule get() {
    return provide(busProvider.get());
  }

  public static EventModuleFactory create(Provider<AnalyticsEventBus> busProvider) {
    return new EventModuleFactory(busProvider);
  }

  public static EventModule provide(AnalyticsEventBus bus) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createEventModule(bus));
  }
}

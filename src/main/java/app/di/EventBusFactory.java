/*
 * Supplies the EventBus returned by AnalyticsModule.PROVIDERS.createAnalyticsBroker. Because it
 * needs no inputs, create() always hands out one shared factory instance.
 */
package app.di;

import app.analytics.events2.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory implements Factory<EventBus> {
  public static EventBusFactory create() {
    return Holder.getInstance();
  }

  public static EventBus provideEventBus() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createAnalyticsBroker());
  }

  @Override
  public EventBus get() {
    return provideEventBus();
  }

  /**
   * The JVM initializes Holder once, on the first getInstance call, so every create() returns the
   * same object.
   */
  private static final class Holder {
    private static final EventBusFactory instance = new EventBusFactory();

    static EventBusFactory getInstance() {
      return instance;
    }
  }
}

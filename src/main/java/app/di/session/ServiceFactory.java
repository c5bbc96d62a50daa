/*
 * Builds a new CarriageSeatsLoader from a BaseUrlProvider and a PlacementCalculator on each get().
 * Both providers are resolved at call time, and the loader is in turn one of the three inputs
 * CompositeFactory passes to SegmentAlertsProvider.
 */
package app.di.session;

import app.providers.PlacementCalculator;
import javax.inject.Provider;
import hosts.BaseUrlProvider;

public final class ServiceFactory implements dagger.internal.Factory<CarriageSeatsLoader> {
  private final Provider<BaseUrlProvider> contextProvider;

  private final Provider<PlacementCalculator> handlerProvider;

  public ServiceFactory(Provider<BaseUrlProvider> contextProvider,
      Provider<PlacementCalculator> handlerProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  public static ServiceFactory create(Provider<BaseUrlProvider> contextProvider,
      Provider<PlacementCalculator> handlerProvider) {
    return new ServiceFactory(contextProvider, handlerProvider);
  }

  public static CarriageSeatsLoader newInstance(BaseUrlProvider context,
      PlacementCalculator handler) {
    return new CarriageSeatsLoader(context, handler);
  }

  @Override
  public CarriageSeatsLoader get() {
    return newInstance(contextProvider.get(), handlerProvider.get());
  }
}

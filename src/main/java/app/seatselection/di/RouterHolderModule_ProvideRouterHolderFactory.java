/*
 * Dagger factory that builds a SeatSelectionRouter from the injected Analytics and wraps it in a
 * RouterHolder through RouterHolder.of.
 */
package app.seatselection.di;

import analytics.Analytics;
import app.navigation.core.RouterHolder;
import app.seats3.SeatSelectionRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new holder around a new SeatSelectionRouter on every get(); the component scopes it.
 */
public final class RouterHolderModule_ProvideRouterHolderFactory implements Factory<RouterHolder<SeatSelectionRouter>> {
  private final Provider<Analytics> analyticsProvider;

  public RouterHolderModule_ProvideRouterHolderFactory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RouterHolder<SeatSelectionRouter> get() {
    return provideRouterHolder(analyticsProvider.get());
  }

  public static RouterHolderModule_ProvideRouterHolderFactory create(
      Provider<Analytics> analyticsProvider) {
    return new RouterHolderModule_ProvideRouterHolderFactory(analyticsProvider);
  }

  public static RouterHolder<SeatSelectionRouter> provideRouterHolder(Analytics analytics) {
    // The router and holder are constructed together, so each holder owns its own router. Two
    // unscoped get() calls give two holders with separate routers and commands. A null from
    // RouterHolder.of throws.
    return Preconditions.checkNotNullFromProvides(RouterHolder.of(new SeatSelectionRouter(analytics)));
  }
}

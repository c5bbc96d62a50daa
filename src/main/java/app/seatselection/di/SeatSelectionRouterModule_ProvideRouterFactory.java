/*
 * Dagger factory for SeatSelectionRouter. get() asks for the RouterHolder, and provideRouter
 * returns the router inside it without creating anything.
 */
package app.seatselection.di;

import app.navigation.core.RouterHolder;
import app.seats3.SeatSelectionRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the router that the holder wraps.
 */
public final class SeatSelectionRouterModule_ProvideRouterFactory implements Factory<SeatSelectionRouter> {
  private final Provider<RouterHolder<SeatSelectionRouter>> holderProvider;

  public SeatSelectionRouterModule_ProvideRouterFactory(
      Provider<RouterHolder<SeatSelectionRouter>> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public SeatSelectionRouter get() {
    return provideRouter(holderProvider.get());
  }

  public static SeatSelectionRouterModule_ProvideRouterFactory create(
      Provider<RouterHolder<SeatSelectionRouter>> holderProvider) {
    return new SeatSelectionRouterModule_ProvideRouterFactory(holderProvider);
  }

  public static SeatSelectionRouter provideRouter(RouterHolder<SeatSelectionRouter> holder) {
    // Because the router comes from the holder, it pairs with the navigator that
    // NavigatorModule_ProvideNavigatorFactory takes from the same holder. If getRouter returns
    // null, an exception is thrown.
    return Preconditions.checkNotNullFromProvides(holder.getRouter());
  }
}

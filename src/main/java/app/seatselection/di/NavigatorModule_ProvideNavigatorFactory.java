/*
 * Dagger factory for Navigator. get() asks the provider for the RouterHolder, and provideNavigator
 * returns the holder's commands object.
 */
package app.seatselection.di;

import app.navigation.core.Navigator;
import app.navigation.core.RouterHolder;
import app.seats3.SeatSelectionRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the command side of the holder's router, which the screen attaches its navigator to.
 */
public final class NavigatorModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<RouterHolder<SeatSelectionRouter>> holderProvider;

  public NavigatorModule_ProvideNavigatorFactory(
      Provider<RouterHolder<SeatSelectionRouter>> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(holderProvider.get());
  }

  public static NavigatorModule_ProvideNavigatorFactory create(
      Provider<RouterHolder<SeatSelectionRouter>> holderProvider) {
    return new NavigatorModule_ProvideNavigatorFactory(holderProvider);
  }

  public static Navigator provideNavigator(RouterHolder<SeatSelectionRouter> holder) {
    // Nothing is created here, so the navigator belongs to whichever holder the provider returns.
    // With a scoped holder, this navigator and the router from SeatSelectionRouterModule come from
    // the same holder. A null from getCommands throws.
    return Preconditions.checkNotNullFromProvides(holder.getCommands());
  }
}

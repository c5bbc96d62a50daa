/*
 * Builds NavigationViewModel instances for a Dagger graph from an AppNavigator provider that is
 * given once to create. Each get() reads that provider again and builds a fresh view model through
 * newInstance.
 */
package app.di.factories;

import app.navigation.AppNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import mainscreen.NavigationViewModel;

public final class TicketBinderFactory implements Factory<NavigationViewModel> {
  private final Provider<AppNavigator> routerProvider;

  public TicketBinderFactory(Provider<AppNavigator> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public NavigationViewModel get() {
    return newInstance(routerProvider.get());
  }

  public static TicketBinderFactory create(Provider<AppNavigator> routerProvider) {
    return new TicketBinderFactory(routerProvider);
  }

  /**
   * Builds directly from a navigator already in hand, without going through a provider.
   */
  public static NavigationViewModel newInstance(AppNavigator router) {
    return new NavigationViewModel(router);
  }
}

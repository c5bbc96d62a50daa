/*
 * Creates RouterNavigator objects around the AppNavigator its single provider yields. Unlike the
 * other factories here, it has no newInstance and constructs in get() directly.
 */
package booking.routing;

import app.navigation.AppNavigator;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new RouterNavigator on every get() over the navigator its provider gives.
 */
public final class RouterNavigatorFactory implements Factory<RouterNavigator> {
  /**
   * Typed with dagger.internal.Provider rather than javax.inject.Provider, so create() needs
   * Dagger's own provider type.
   */
  private final Provider<AppNavigator> appRouterProvider;

  public RouterNavigatorFactory(Provider<AppNavigator> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public RouterNavigator get() {
    return new RouterNavigator(appRouterProvider.get());
  }

  public static RouterNavigatorFactory create(Provider<AppNavigator> appRouterProvider) {
    return new RouterNavigatorFactory(appRouterProvider);
  }
}

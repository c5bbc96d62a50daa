/*
 * Holds a dagger.internal.Provider of the navigator and calls it once per get(). Each starter
 * therefore receives whatever navigator that provider returns at that moment.
 */
package router;

import app.navigation.AppNavigator;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new AppRouterStarter on every get() over the navigator its provider gives.
 */
public final class AppRouterStarterFactory implements Factory<AppRouterStarter> {
  private final Provider<AppNavigator> appRouterProvider;

  public AppRouterStarterFactory(Provider<AppNavigator> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public AppRouterStarter get() {
    return new AppRouterStarter(appRouterProvider.get());
  }

  /**
   * create only wraps the constructor; the provider is not called until get().
   */
  public static AppRouterStarterFactory create(Provider<AppNavigator> appRouterProvider) {
    return new AppRouterStarterFactory(appRouterProvider);
  }
}

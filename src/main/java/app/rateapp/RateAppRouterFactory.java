/*
 * Makes RateAppRouterImpl objects over an AppNavigator. get() and newInstance share one
 * construction path.
 */
package app.rateapp;

import app.navigation.AppNavigator;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new RateAppRouterImpl on every get() over the navigator its provider gives.
 */
public final class RateAppRouterFactory implements Factory<RateAppRouterImpl> {
  private final Provider<AppNavigator> appNavigatorProvider;

  public RateAppRouterFactory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public RateAppRouterImpl get() {
    // Reads the navigator provider on every call and hands the result to newInstance, so a new
    // router comes back each time.
    return newInstance(appNavigatorProvider.get());
  }

  public static RateAppRouterFactory create(Provider<AppNavigator> appNavigatorProvider) {
    return new RateAppRouterFactory(appNavigatorProvider);
  }

  public static RateAppRouterImpl newInstance(AppNavigator appNavigator) {
    return new RateAppRouterImpl(appNavigator);
  }
}

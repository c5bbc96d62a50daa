/*
 * Supplies a ResultNavigator from AppNavigation.provideRouterInterface, given an AppNavigator.
 * get() resolves the navigator on every call and delegates to the static method.
 */
package app.di;

import app.navigation.AppNavigator;
import app.navigation.ResultNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequestCacheFactory implements Factory<ResultNavigator> {
  private final Provider<AppNavigator> provider;

  public RequestCacheFactory(Provider<AppNavigator> provider) {
    this.provider = provider;
  }

  public static RequestCacheFactory create(Provider<AppNavigator> provider) {
    return new RequestCacheFactory(provider);
  }

  public static ResultNavigator provideRequestCache(AppNavigator appNavigator) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppNavigation.provideRouterInterface(appNavigator));
  }

  @Override
  public ResultNavigator get() {
    return provideRequestCache(provider.get());
  }
}

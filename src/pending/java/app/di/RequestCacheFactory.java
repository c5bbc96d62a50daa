package app.di;

import app.navigation.AppNavigator;
import app.navigation.ResultNavigator;

public final class RequestCacheFactory implements af.d_2<ResultNavigator> {
  private final rh.a_2<AppNavigator> provider;

  public RequestCacheFactory(rh.a_2<AppNavigator> provider) {
    this.provider = provider;
  }

  public static RequestCacheFactory create(rh.a_2<AppNavigator> provider) {
    return new RequestCacheFactory(provider);
  }

  /**
   * Returns the ResultNavigator that AppNavigation.provideRouterInterface derives from the
   * AppNavigator, with nothing added here.
   */
  public static ResultNavigator provideRequestCache(AppNavigator appNavigator) {
    return af.g_2.d(AppNavigation.provideRouterInterface(appNavigator));
  }

  @Override
  public ResultNavigator get() {
    return provideRequestCache(provider.get());
  }
}

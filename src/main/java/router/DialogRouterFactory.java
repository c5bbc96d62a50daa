/*
 * Calls its dagger.internal.Provider once per get() and passes the navigator to a new
 * DialogRouterImpl. create adds nothing beyond the constructor.
 */
package router;

import app.navigation.AppNavigator;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new DialogRouterImpl on every get() over the navigator its provider gives.
 */
public final class DialogRouterFactory implements Factory<DialogRouterImpl> {
  private final Provider<AppNavigator> appRouterProvider;

  public DialogRouterFactory(Provider<AppNavigator> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public DialogRouterImpl get() {
    // Nothing is cached here, so two get() calls give two routers, possibly over one navigator.
    return new DialogRouterImpl(appRouterProvider.get());
  }

  public static DialogRouterFactory create(Provider<AppNavigator> appRouterProvider) {
    return new DialogRouterFactory(appRouterProvider);
  }
}

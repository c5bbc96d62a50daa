/*
 * Feeds OrderNavigator its four collaborators: the app navigator, the account view, the order
 * launcher and the restart-search intent provider. They come through providers stored at
 * construction, and nothing is resolved until get(). get() calls each provider once, in
 * constructor order, and passes the results to newInstance. create and newInstance let callers
 * build the factory, or a navigator, directly.
 */
package passenger;

import account.AccountView;
import app.navigation.AppNavigator;
import app.navigation3.OrderNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import launchers.OrderLauncher;
import search.RestartSearchIntentProvider;

/**
 * Builds a new OrderNavigator on every get(), from the values its providers give at that call.
 */
public final class OrderNavigatorFactory implements Factory<OrderNavigator> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<AccountView> accountViewProvider;

  private final Provider<OrderLauncher> orderLauncherProvider;

  /**
   * Declared with a wildcard so a provider of any RestartSearchIntentProvider subtype fits.
   */
  private final Provider<? extends RestartSearchIntentProvider> restartSearchIntentProvider;

  public OrderNavigatorFactory(Provider<AppNavigator> appNavigatorProvider, Provider<AccountView> accountViewProvider, Provider<OrderLauncher> orderLauncherProvider, Provider<? extends RestartSearchIntentProvider> restartSearchIntentProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.accountViewProvider = accountViewProvider;
    this.orderLauncherProvider = orderLauncherProvider;
    this.restartSearchIntentProvider = restartSearchIntentProvider;
  }

  public static OrderNavigatorFactory create(Provider<AppNavigator> appNavigatorProvider, Provider<AccountView> accountViewProvider, Provider<OrderLauncher> orderLauncherProvider, Provider<? extends RestartSearchIntentProvider> restartSearchIntentProvider) {
    return new OrderNavigatorFactory(appNavigatorProvider, accountViewProvider, orderLauncherProvider, restartSearchIntentProvider);
  }

  public static OrderNavigator newInstance(AppNavigator appNavigator, AccountView accountView, OrderLauncher orderLauncher, RestartSearchIntentProvider restartSearchIntent) {
    return new OrderNavigator(appNavigator, accountView, orderLauncher, restartSearchIntent);
  }

  @Override
  public OrderNavigator get() {
    // Returns a new navigator per call; whether the four collaborators are shared between calls
    // rests on their providers.
    return newInstance(appNavigatorProvider.get(), accountViewProvider.get(), orderLauncherProvider.get(), restartSearchIntentProvider.get());
  }
}

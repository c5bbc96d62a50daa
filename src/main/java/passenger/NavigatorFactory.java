package passenger;

import app.navigation3.OrderNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import routing.Navigator;

/**
 * Builds a new Navigator over the order navigator on every get(), from the value its provider
 * gives at that call.
 */
public final class NavigatorFactory implements Factory<Navigator<OrderNavigator>> {
  private final Provider<OrderNavigator> orderNavigatorProvider;

  public NavigatorFactory(Provider<OrderNavigator> orderNavigatorProvider) {
    this.orderNavigatorProvider = orderNavigatorProvider;
  }

  public static NavigatorFactory create(Provider<OrderNavigator> orderNavigatorProvider) {
    return new NavigatorFactory(orderNavigatorProvider);
  }

  public static Navigator<OrderNavigator> newInstance(OrderNavigator orderNavigator) {
    return new Navigator<>(orderNavigator);
  }

  @Override
  public Navigator<OrderNavigator> get() {
    return newInstance(orderNavigatorProvider.get());
  }
}

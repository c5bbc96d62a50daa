package passenger;

import app.navigation3.OrderNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.travellers.router.TravellerRouter;

/**
 * Builds a new TravellerRouter on every get(), over the order navigator its provider gives at
 * that call; the component scopes it.
 */
public final class TravellerRouterFactory implements Factory<TravellerRouter> {
  private final Provider<OrderNavigator> orderNavigatorProvider;

  public TravellerRouterFactory(Provider<OrderNavigator> orderNavigatorProvider) {
    this.orderNavigatorProvider = orderNavigatorProvider;
  }

  public static TravellerRouterFactory create(Provider<OrderNavigator> orderNavigatorProvider) {
    return new TravellerRouterFactory(orderNavigatorProvider);
  }

  public static TravellerRouter newInstance(OrderNavigator bookingFlowRouter) {
    return new TravellerRouter(bookingFlowRouter);
  }

  @Override
  public TravellerRouter get() {
    return newInstance(orderNavigatorProvider.get());
  }
}

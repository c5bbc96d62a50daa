/*
 * Creates an OrderFlowRouter for Dagger from a MainFlowRouter and a RefundScreenController. get
 * reads both providers, router first, and passes them to newInstance.
 */
package app.order.di;

import app.refund.navigation.RefundScreenController;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;

public final class OrderFlowRouterFactory implements Factory<OrderFlowRouter> {
  private final Provider<MainFlowRouter> routerProvider;

  private final Provider<RefundScreenController> controllerProvider;

  public OrderFlowRouterFactory(Provider<MainFlowRouter> routerProvider,
      Provider<RefundScreenController> controllerProvider) {
    this.routerProvider = routerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public OrderFlowRouter get() {
    return newInstance(routerProvider.get(), controllerProvider.get());
  }

  public static OrderFlowRouterFactory create(Provider<MainFlowRouter> routerProvider,
      Provider<RefundScreenController> controllerProvider) {
    return new OrderFlowRouterFactory(routerProvider, controllerProvider);
  }

  /**
   * Calls the OrderFlowRouter constructor directly, so unlike most factories here there is no
   * Preconditions check: a constructor either returns an object or throws, never null.
   */
  public static OrderFlowRouter newInstance(MainFlowRouter router,
      RefundScreenController controller) {
    return new OrderFlowRouter(router, controller);
  }
}

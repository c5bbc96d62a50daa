/*
 * Supplies a RefundScreenController built by OrderRouterModule.provideRefundRouter from a
 * MainFlowRouter. get reads the router provider on each call and hands it to newInstance.
 */
package app.order.di;

import app.refund.navigation.RefundScreenController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;

public final class RefundScreenControllerFactory implements Factory<RefundScreenController> {
  private final Provider<MainFlowRouter> routerProvider;

  public RefundScreenControllerFactory(Provider<MainFlowRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public RefundScreenController get() {
    return newInstance(routerProvider.get());
  }

  public static RefundScreenControllerFactory create(Provider<MainFlowRouter> routerProvider) {
    return new RefundScreenControllerFactory(routerProvider);
  }

  /**
   * A null from provideRefundRouter becomes a NullPointerException, so a normal return is always a
   * usable controller object.
   */
  public static RefundScreenController newInstance(MainFlowRouter mainFlowRouter) {
    return Preconditions.checkNotNull(OrderRouterModule.provideRefundRouter(mainFlowRouter));
  }
}

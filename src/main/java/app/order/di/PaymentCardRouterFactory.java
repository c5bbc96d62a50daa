/*
 * Produces a PaymentCardRouter from a MainFlowRouter through
 * CarriageNavigatorFactory.createCarriageNavigator and throws NullPointerException on a null
 * result; get always throws UnsupportedOperationException.
 */
package app.order.di;

import account.paymentcard.PaymentCardRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;

public final class PaymentCardRouterFactory implements Factory<PaymentCardRouter> {
  @Override
  public PaymentCardRouter get() {
    throw new UnsupportedOperationException();
  }

  public static PaymentCardRouter provideRouter(MainFlowRouter router) {
    return Preconditions.checkNotNull(
        CarriageNavigatorFactory.createCarriageNavigator(router));
  }
}

/*
 * Builds a BaggageRouter for Dagger from a MainFlowRouter by delegating to
 * ComponentAccessors.createOrderFlowNavigator. get reads the router provider on every call and
 * passes the result to newInstance.
 */
package app.order.di;

import ancillary.baggage.BaggageRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;

public final class BaggageRouterFactory implements Factory<BaggageRouter> {
  private final Provider<MainFlowRouter> mainFlowRouterProvider;

  public BaggageRouterFactory(Provider<MainFlowRouter> mainFlowRouterProvider) {
    this.mainFlowRouterProvider = mainFlowRouterProvider;
  }

  @Override
  public BaggageRouter get() {
    return newInstance(mainFlowRouterProvider.get());
  }

  public static BaggageRouterFactory create(Provider<MainFlowRouter> mainFlowRouterProvider) {
    return new BaggageRouterFactory(mainFlowRouterProvider);
  }

  /**
   * Works directly with a router in hand, without the provider; a null from the accessor becomes a
   * NullPointerException, so a normal return is never null.
   */
  public static BaggageRouter newInstance(MainFlowRouter mainFlowRouter) {
    return Preconditions.checkNotNull(ComponentAccessors.createOrderFlowNavigator(mainFlowRouter));
  }
}

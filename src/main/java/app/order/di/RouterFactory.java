/*
 * Builds a flights.onlinereg.Router from a MainFlowRouter through
 * ComponentAccessors.createRatingNavigator. get reads the router provider on every call.
 * newInstance throws NullPointerException if the accessor returns null.
 */
package app.order.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import flights.onlinereg.Router;
import javax.inject.Provider;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;

public final class RouterFactory implements Factory<Router> {
  private final Provider<MainFlowRouter> mainFlowRouterProvider;

  public RouterFactory(Provider<MainFlowRouter> mainFlowRouterProvider) {
    this.mainFlowRouterProvider = mainFlowRouterProvider;
  }

  @Override
  public Router get() {
    return newInstance(mainFlowRouterProvider.get());
  }

  public static RouterFactory create(Provider<MainFlowRouter> mainFlowRouterProvider) {
    return new RouterFactory(mainFlowRouterProvider);
  }

  /**
   * Callable directly with a router; nothing is stored between calls.
   */
  public static Router newInstance(MainFlowRouter mainFlowRouter) {
    return Preconditions.checkNotNull(ComponentAccessors.createRatingNavigator(mainFlowRouter));
  }
}

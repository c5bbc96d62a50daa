/*
 * Builds a CloseNavigator for Dagger from a MainFlowRouter through
 * ComponentAccessors.createCloseNavigator. get reads the router provider on each call and forwards
 * it to newInstance.
 */
package app.order.di;

import close.CloseNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;

public final class CloseNavigatorFactory implements Factory<CloseNavigator> {
  private final Provider<MainFlowRouter> mainFlowRouterProvider;

  public CloseNavigatorFactory(Provider<MainFlowRouter> mainFlowRouterProvider) {
    this.mainFlowRouterProvider = mainFlowRouterProvider;
  }

  @Override
  public CloseNavigator get() {
    return newInstance(mainFlowRouterProvider.get());
  }

  public static CloseNavigatorFactory create(Provider<MainFlowRouter> mainFlowRouterProvider) {
    return new CloseNavigatorFactory(mainFlowRouterProvider);
  }

  /**
   * Also callable directly with a router; a null from the accessor is turned into a
   * NullPointerException rather than returned.
   */
  public static CloseNavigator newInstance(MainFlowRouter mainFlowRouter) {
    return Preconditions.checkNotNull(ComponentAccessors.createCloseNavigator(mainFlowRouter));
  }
}

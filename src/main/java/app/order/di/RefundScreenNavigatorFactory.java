/*
 * Wraps a RefundScreenController into a Navigator through OrderRouterModule.provideRouterHolder.
 * The controller comes from a provider read on every get. This factory's output type is Navigator
 * of RefundScreenController, while RefundScreenControllerFactory supplies the controller itself.
 */
package app.order.di;

import app.refund.navigation.RefundScreenController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import routing.Navigator;
import javax.inject.Provider;

public final class RefundScreenNavigatorFactory implements Factory<Navigator<RefundScreenController>> {
  private final Provider<RefundScreenController> controllerProvider;

  public RefundScreenNavigatorFactory(Provider<RefundScreenController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Navigator<RefundScreenController> get() {
    return newInstance(controllerProvider.get());
  }

  public static RefundScreenNavigatorFactory create(
      Provider<RefundScreenController> controllerProvider) {
    return new RefundScreenNavigatorFactory(controllerProvider);
  }

  /**
   * The parameter is a controller instance despite its name; a null holder from the module causes
   * a NullPointerException.
   */
  public static Navigator<RefundScreenController> newInstance(
      RefundScreenController controllerProvider) {
    return Preconditions.checkNotNull(OrderRouterModule.provideRouterHolder(controllerProvider));
  }
}

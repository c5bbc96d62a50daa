/*
 * Supplies the OrderPaymentDetailsStore from RepositoryModule through a stateless factory that is
 * shared as one lazily created instance.
 */
package di.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.order.domain.OrderPaymentDetailsStore;

public final class DefaultServiceFactory implements Factory<OrderPaymentDetailsStore> {
  public static DefaultServiceFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static OrderPaymentDetailsStore provideService() {
    // Dagger's checkNotNullFromProvides throws if the module returns null, so get() never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.provideOrderPaymentDetailsStore());
  }

  @Override
  public OrderPaymentDetailsStore get() {
    return provideService();
  }

  /**
   * The holder class is initialised on the first getInstance() call, so INSTANCE is created once,
   * lazily, without locking.
   */
  private static final class InstanceHolder {
    private static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();

    /**
     * Returns the singleton instance of this class.
     */
    static DefaultServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}

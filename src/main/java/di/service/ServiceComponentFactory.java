/*
 * Assembles a ServiceComponent from a ConfigDeps: the builder rejects null and constructs the
 * component, which wires its providers once in initialize(). The OrderRepository is fetched from
 * ConfigDeps on every request, while the BookingRepository and the OrderPaymentDetailsStore are
 * each created on first request and then reused.
 */
package di.service;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import orders.OrderRepository;
import app.order.domain.BookingRepository;
import app.order.domain.OrderPaymentDetailsStore;

public final class ServiceComponentFactory {

  public static ServiceComponent.Builder builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements ServiceComponent.Builder {
    @Override
    public ServiceComponent build(ConfigDeps configDeps) {
      // Fails fast here so a null ConfigDeps does not surface later on the first get().
      Preconditions.checkNotNull(configDeps);
      return new ServiceComponentImpl(
          configDeps
      );
    }
  }

  private static final class ServiceComponentImpl extends ServiceComponent {
    private final ServiceComponentImpl self = this;

    private Provider<OrderRepository> serviceProvider;

    private Provider<BookingRepository> facadeProvider;

    private Provider<OrderPaymentDetailsStore> sessionProvider;

    private ServiceComponentImpl(ConfigDeps configDeps) {
      initialize(configDeps);
    }

    private void initialize(ConfigDeps configDeps) {
      // Assigned first because ServiceFactory.create captures this field's current value;
      // reversing the order would hand it null.
      this.serviceProvider = new ModuleServiceProvider(configDeps);
      // DoubleCheck wraps the factory here; ServiceFactory itself calls the module again on
      // every get().
      this.facadeProvider = DoubleCheck.provider(ServiceFactory.create(serviceProvider));
      // Wrapped so getSession() returns one store instance for this component instead of calling
      // the module each time.
      this.sessionProvider = DoubleCheck.provider(DefaultServiceFactory.getInstance());
    }

    @Override
    public OrderPaymentDetailsStore getSession() {
      return sessionProvider.get();
    }

    @Override
    public BookingRepository getService() {
      return facadeProvider.get();
    }

    private static final class ModuleServiceProvider implements Provider<OrderRepository> {
      private final ConfigDeps module;

      ModuleServiceProvider(ConfigDeps module) {
        this.module = module;
      }

      @Override
      public OrderRepository get() {
        // Not cached: each get() asks ConfigDeps again, and a null result throws instead of being
        // returned.
        return Preconditions.checkNotNullFromComponent(module.getOrderRepository());
      }
    }
  }
}

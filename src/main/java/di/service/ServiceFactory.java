/*
 * Turns an OrderRepository from the injected provider into a BookingRepository through
 * RepositoryModule, repeating both the provider call and the module call on every get().
 */
package di.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import orders.OrderRepository;
import app.order.domain.BookingRepository;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<BookingRepository> {
  private final Provider<OrderRepository> provider;

  public ServiceFactory(Provider<OrderRepository> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Provider<OrderRepository> provider) {
    return new ServiceFactory(provider);
  }

  public static BookingRepository provideService(OrderRepository repository) {
    // Throws instead of returning null when the module yields no repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.provideBookingRepository(repository));
  }

  @Override
  public BookingRepository get() {
    return provideService(provider.get());
  }
}

package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import orders.OrderRepository;
import launchers.ActualOrdersSource;

public final class CurrencyFactory2 implements Factory<ActualOrdersSource> {
  @Override
  public ActualOrdersSource get() {
    // No provider is held here; callers use the static method directly.
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the built ActualOrdersSource itself, not a factory. Each call goes through
   * FlowProviders again.
   */
  public static ActualOrdersSource create(OrderRepository repository) {
    return Preconditions.checkNotNullFromProvides(FlowProviders.createActualOrdersSource(repository));
  }
}

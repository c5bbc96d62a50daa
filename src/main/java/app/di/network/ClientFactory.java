/*
 * Builds a new SeatProductsProvider around a CartStore on each get(), reading the store from its
 * provider at call time. newInstance builds one directly when a CartStore is already at hand.
 */
package app.di.network;

import app.cart2.CartStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<SeatProductsProvider> {
  private final Provider<CartStore> configProvider;

  public ClientFactory(Provider<CartStore> configProvider) {
    this.configProvider = configProvider;
  }

  public static ClientFactory create(Provider<CartStore> configProvider) {
    return new ClientFactory(configProvider);
  }

  public static SeatProductsProvider newInstance(CartStore config) {
    return new SeatProductsProvider(config);
  }

  @Override
  public SeatProductsProvider get() {
    return newInstance(configProvider.get());
  }
}

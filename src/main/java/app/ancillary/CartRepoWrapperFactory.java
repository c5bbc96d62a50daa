/*
 * Supplies CartRepoWrapper instances over a CartRepository. get() reads the one provider each time
 * and passes the result to newInstance, which calls the constructor, and create builds the factory
 * from that provider.
 */
package app.ancillary;

import booking.core.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CartRepoWrapper on every get() around the cart repository.
 */
public final class CartRepoWrapperFactory implements Factory<CartRepoWrapper> {
  private final Provider<? extends CartRepository> cartRepoProvider;

  public CartRepoWrapperFactory(Provider<? extends CartRepository> cartRepoProvider) {
    this.cartRepoProvider = cartRepoProvider;
  }

  public static CartRepoWrapperFactory create(Provider<? extends CartRepository> cartRepoProvider) {
    return new CartRepoWrapperFactory(cartRepoProvider);
  }

  public static CartRepoWrapper newInstance(CartRepository cartRepo) {
    return new CartRepoWrapper(cartRepo);
  }

  @Override
  public CartRepoWrapper get() {
    // Each call yields a new wrapper, even when the provider returns the same repository.
    return newInstance(cartRepoProvider.get());
  }
}

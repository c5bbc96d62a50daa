/*
 * Supplies CartRepoHolder instances, each wrapping the CartRepository that the single provider
 * returns when get() is called. newInstance builds one directly from a repository, and create
 * builds the factory from the provider.
 */
package app.ancillary;

import booking.core.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CartRepoHolder on every get() around the cart repository.
 */
public final class CartRepoHolderFactory implements Factory<CartRepoHolder> {
  private final Provider<? extends CartRepository> cartRepoProvider;

  public CartRepoHolderFactory(Provider<? extends CartRepository> cartRepoProvider) {
    this.cartRepoProvider = cartRepoProvider;
  }

  public static CartRepoHolderFactory create(Provider<? extends CartRepository> cartRepoProvider) {
    return new CartRepoHolderFactory(cartRepoProvider);
  }

  public static CartRepoHolder newInstance(CartRepository cartRepo) {
    return new CartRepoHolder(cartRepo);
  }

  @Override
  public CartRepoHolder get() {
    // Holders share a repository only when the provider returns the same instance.
    return newInstance(cartRepoProvider.get());
  }
}

/*
 * Supplies CartInitializer instances from a cart repository provider and a product category
 * repository provider. get() reads both providers on each call and hands the values to
 * newInstance, which calls the constructor directly, while create wraps the providers in a new
 * factory.
 */
package app.ancillary;

import booking.core.CartRepository;
import booking.core.ProductCategoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CartInitializer on every get(); the component scopes it.
 */
public final class CartInitializerFactory implements Factory<CartInitializer> {
  private final Provider<? extends CartRepository> cartRepositoryProvider;
  private final Provider<? extends ProductCategoryRepository> productsRepoProvider;

  public CartInitializerFactory(Provider<? extends CartRepository> cartRepositoryProvider, Provider<? extends ProductCategoryRepository> productsRepoProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productsRepoProvider = productsRepoProvider;
  }

  public static CartInitializerFactory create(Provider<? extends CartRepository> cartRepositoryProvider, Provider<? extends ProductCategoryRepository> productsRepoProvider) {
    return new CartInitializerFactory(cartRepositoryProvider, productsRepoProvider);
  }

  /**
   * Builds an initializer without any providers, from two repositories already at hand.
   */
  public static CartInitializer newInstance(CartRepository cartRepository, ProductCategoryRepository productsRepo) {
    return new CartInitializer(cartRepository, productsRepo);
  }

  @Override
  public CartInitializer get() {
    // The cart repository is fetched before the product category repository, matching the
    // constructor's parameter order.
    return newInstance(cartRepositoryProvider.get(), productsRepoProvider.get());
  }
}

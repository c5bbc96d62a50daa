/*
 * Builds CartStore instances for dependency injection. Each call to get takes one logger, one
 * product-category repository, one cart repository and one cart source from the four providers
 * stored at construction. It passes them to the CartStore constructor in that order. Nothing is
 * cached here, so every get yields a new CartStore and makes fresh provider lookups.
 */
package app.cart2;

import dagger.internal.Factory;
import booking.core.CartRepository;
import booking.core.CartSource;
import booking.core.ProductCategoryRepository;
import javax.inject.Provider;
import app.logging.AppLogger;

public final class QueryFactory implements Factory<CartStore> {
  private final Provider<AppLogger> logger;

  private final Provider<ProductCategoryRepository> productsRepository;

  private final Provider<CartRepository> cartRepository;

  private final Provider<CartSource> cartPublisherRepository;

  public QueryFactory(
      Provider<AppLogger> logger,
      Provider<ProductCategoryRepository> productsRepository,
      Provider<CartRepository> cartRepository,
      Provider<CartSource> cartPublisherRepository) {
    this.logger = logger;
    this.productsRepository = productsRepository;
    this.cartRepository = cartRepository;
    this.cartPublisherRepository = cartPublisherRepository;
  }

  /**
   * Static entry point equal to the constructor; the providers are only stored, so nothing is
   * resolved until get runs.
   */
  public static QueryFactory create(
      Provider<AppLogger> logger,
      Provider<ProductCategoryRepository> productsRepository,
      Provider<CartRepository> cartRepository,
      Provider<CartSource> cartPublisherRepository) {
    return new QueryFactory(
        logger, productsRepository, cartRepository, cartPublisherRepository);
  }

  public static CartStore newInstance(AppLogger logger,
      ProductCategoryRepository productsRepository, CartRepository cartRepository,
      CartSource cartPublisherRepository) {
    return new CartStore(logger, productsRepository, cartRepository, cartPublisherRepository);
  }

  @Override
  public CartStore get() {
    // Providers are called left to right, so a failure in one stops later lookups and no CartStore
    // is built.
    return newInstance(
        logger.get(),
        productsRepository.get(),
        cartRepository.get(),
        cartPublisherRepository.get());
  }
}

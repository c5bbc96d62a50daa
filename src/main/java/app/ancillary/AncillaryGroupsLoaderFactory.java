/*
 * Supplies AncillaryGroupsLoader instances to a dependency graph. The factory holds one provider
 * per constructor argument, and get() asks each provider for its value at call time before passing
 * the three values to newInstance. create is the static way to build the factory from providers,
 * while newInstance builds a loader straight from values, without providers.
 */
package app.ancillary;

import app.logging.AppLogger;
import booking.core.PassengerProductsSource;
import booking.core.ProductCategoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AncillaryGroupsLoader on every get().
 */
public final class AncillaryGroupsLoaderFactory implements Factory<AncillaryGroupsLoader> {
  /**
   * Providers are only read in get(), not in the constructor, so each loader receives whatever
   * instances the providers hand out at that moment.
   */
  private final Provider<? extends AppLogger> appLoggerProvider;
  private final Provider<? extends PassengerProductsSource> categoriesRepoProvider;
  private final Provider<? extends ProductCategoryRepository> productsRepoProvider;

  public AncillaryGroupsLoaderFactory(Provider<? extends AppLogger> appLoggerProvider, Provider<? extends PassengerProductsSource> categoriesRepoProvider, Provider<? extends ProductCategoryRepository> productsRepoProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.categoriesRepoProvider = categoriesRepoProvider;
    this.productsRepoProvider = productsRepoProvider;
  }

  public static AncillaryGroupsLoaderFactory create(Provider<? extends AppLogger> appLoggerProvider, Provider<? extends PassengerProductsSource> categoriesRepoProvider, Provider<? extends ProductCategoryRepository> productsRepoProvider) {
    return new AncillaryGroupsLoaderFactory(appLoggerProvider, categoriesRepoProvider, productsRepoProvider);
  }

  public static AncillaryGroupsLoader newInstance(AppLogger appLogger, PassengerProductsSource categoriesRepo, ProductCategoryRepository productsRepo) {
    return new AncillaryGroupsLoader(appLogger, categoriesRepo, productsRepo);
  }

  @Override
  public AncillaryGroupsLoader get() {
    // The arguments go in the loader's constructor order: logger, then the
    // PassengerProductsSource, then the ProductCategoryRepository.
    return newInstance(appLoggerProvider.get(), categoriesRepoProvider.get(), productsRepoProvider.get());
  }
}

/*
 * Creates a new PlaceProductsSupplier on every get() from a ProductSource and a RailwayStateStore.
 * Both providers stay unresolved until get(), so whatever scoping they apply decides whether
 * suppliers share the same source and store.
 */
package app.providers;

import dagger.internal.Factory;

import app.booking.sources.ProductSource;
import app.railway.epics.RailwayStateStore;

import javax.inject.Provider;

public final class CompositeFactory implements Factory<PlaceProductsSupplier> {
  private final Provider<ProductSource> repositoryProvider;

  private final Provider<RailwayStateStore> helperProvider;

  public CompositeFactory(Provider<ProductSource> repositoryProvider,
      Provider<RailwayStateStore> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  public static CompositeFactory create(Provider<ProductSource> repositoryProvider,
      Provider<RailwayStateStore> helperProvider) {
    return new CompositeFactory(repositoryProvider, helperProvider);
  }

  public static PlaceProductsSupplier newInstance(ProductSource repository,
      RailwayStateStore helper) {
    // Argument order matters here: the ProductSource goes first and the RailwayStateStore second.
    return new PlaceProductsSupplier(repository, helper);
  }

  @Override
  public PlaceProductsSupplier get() {
    return newInstance(repositoryProvider.get(), helperProvider.get());
  }
}

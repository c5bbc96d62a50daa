/*
 * Builds a new SegmentAlertsProvider from a CarriageSeatsLoader, a SegmentProductsProvider and a
 * PassengerSeatsMapper, resolving all three providers on each get(). In this package those inputs
 * have their own factories: ServiceFactory for the loader, StatelessFactory for the products
 * provider and StoreFactory for the mapper.
 */
package app.di.session;

import javax.inject.Provider;

public final class CompositeFactory implements dagger.internal.Factory<SegmentAlertsProvider> {
  private final Provider<CarriageSeatsLoader> loaderProvider;

  private final Provider<SegmentProductsProvider> productsProvider;

  private final Provider<PassengerSeatsMapper> mapperProvider;

  public CompositeFactory(Provider<CarriageSeatsLoader> loaderProvider, Provider<SegmentProductsProvider> productsProvider, Provider<PassengerSeatsMapper> mapperProvider) {
    this.loaderProvider = loaderProvider;
    this.productsProvider = productsProvider;
    this.mapperProvider = mapperProvider;
  }

  public static CompositeFactory create(Provider<CarriageSeatsLoader> loaderProvider, Provider<SegmentProductsProvider> productsProvider, Provider<PassengerSeatsMapper> mapperProvider) {
    return new CompositeFactory(loaderProvider, productsProvider, mapperProvider);
  }

  public static SegmentAlertsProvider newInstance(CarriageSeatsLoader loader,
      SegmentProductsProvider products, PassengerSeatsMapper mapper) {
    // The arguments pass through in constructor order, loader, products, mapper, with no checks or
    // caching.
    return new SegmentAlertsProvider(loader, products, mapper);
  }

  @Override
  public SegmentAlertsProvider get() {
    return newInstance(loaderProvider.get(), productsProvider.get(), mapperProvider.get());
  }
}

/*
 * Produces BookingParamsResolver objects from an ExtraServicesHolder and a SearchVariant. get()
 * resolves both providers, holder first, and newInstance passes them to the resolver's constructor
 * in that order.
 */
package booking.token;

import app.checkout.ExtraServicesHolder;
import search.params.SearchVariant;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookingParamsResolver on every get() over what its providers give.
 */
public final class BookingParamsResolverFactory implements Factory<BookingParamsResolver> {
  /**
   * Provider of the ExtraServicesHolder that becomes the resolver's first argument, bookingRepo. A
   * provider of any subtype is accepted.
   */
  private final Provider<? extends ExtraServicesHolder> bookingRepoProvider;

  /**
   * Yields the SearchVariant given as initializationParams, the resolver's second argument.
   */
  private final Provider<? extends SearchVariant> initializationParamsProvider;

  public BookingParamsResolverFactory(Provider<? extends ExtraServicesHolder> bookingRepoProvider, Provider<? extends SearchVariant> initializationParamsProvider) {
    this.bookingRepoProvider = bookingRepoProvider;
    this.initializationParamsProvider = initializationParamsProvider;
  }

  /**
   * Each call re-queries both providers before building the resolver.
   */
  @Override
  public BookingParamsResolver get() {
    return newInstance(bookingRepoProvider.get(), initializationParamsProvider.get());
  }

  public static BookingParamsResolverFactory create(Provider<? extends ExtraServicesHolder> bookingRepoProvider, Provider<? extends SearchVariant> initializationParamsProvider) {
    return new BookingParamsResolverFactory(bookingRepoProvider, initializationParamsProvider);
  }

  public static BookingParamsResolver newInstance(ExtraServicesHolder bookingRepo, SearchVariant initializationParams) {
    return new BookingParamsResolver(bookingRepo, initializationParams);
  }
}

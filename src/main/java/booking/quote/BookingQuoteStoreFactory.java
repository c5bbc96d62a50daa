/*
 * Produces BookingQuoteStore objects from a BookingStateStore and a QuoteDetailsMapper. get()
 * resolves both providers, state store first, and newInstance passes them to the store's
 * constructor in the same order.
 */
package booking.quote;

import booking.state.BookingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookingQuoteStore on every get() over what its providers give.
 */
public final class BookingQuoteStoreFactory implements Factory<BookingQuoteStore> {
  private final Provider<? extends BookingStateStore> bookingCacheProvider;

  /**
   * The wildcard lets a provider of any QuoteDetailsMapper subtype be supplied.
   */
  private final Provider<? extends QuoteDetailsMapper> quoteDetailsMapperProvider;

  public BookingQuoteStoreFactory(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends QuoteDetailsMapper> quoteDetailsMapperProvider) {
    this.bookingCacheProvider = bookingCacheProvider;
    this.quoteDetailsMapperProvider = quoteDetailsMapperProvider;
  }

  /**
   * Both providers are asked again on every call, so the mapper and state store come fresh from
   * them each time.
   */
  @Override
  public BookingQuoteStore get() {
    return newInstance(bookingCacheProvider.get(), quoteDetailsMapperProvider.get());
  }

  public static BookingQuoteStoreFactory create(Provider<? extends BookingStateStore> bookingCacheProvider, Provider<? extends QuoteDetailsMapper> quoteDetailsMapperProvider) {
    return new BookingQuoteStoreFactory(bookingCacheProvider, quoteDetailsMapperProvider);
  }

  public static BookingQuoteStore newInstance(BookingStateStore bookingCache, QuoteDetailsMapper quoteDetailsMapper) {
    return new BookingQuoteStore(bookingCache, quoteDetailsMapper);
  }
}

/*
 * Implements Dagger's Factory for BookingRequestFactory. It keeps three providers. Each get()
 * takes one value from each provider and passes them to newInstance, which calls the
 * BookingRequestFactory constructor with them in the same order.
 */
package app.booking.passenger2;

import app.checkout.BaggageHolder;
import app.checkout.ExtraServicesHolder;
import app.checkout.TicketStateHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookingRequestFactory on every get() over what its providers give.
 */
public final class BookingRequestFactoryCreator implements Factory<BookingRequestFactory> {
  private final Provider<? extends ExtraServicesHolder> bookingRepoProvider;

  private final Provider<? extends BaggageHolder> itineraryRepositoryProvider;

  private final Provider<? extends TicketStateHolder> aviaFaresRepoProvider;

  public BookingRequestFactoryCreator(Provider<? extends ExtraServicesHolder> bookingRepoProvider, Provider<? extends BaggageHolder> itineraryRepositoryProvider, Provider<? extends TicketStateHolder> aviaFaresRepoProvider) {
    this.bookingRepoProvider = bookingRepoProvider;
    this.itineraryRepositoryProvider = itineraryRepositoryProvider;
    this.aviaFaresRepoProvider = aviaFaresRepoProvider;
  }

  @Override
  public BookingRequestFactory get() {
    // Nothing is cached. Each get() asks all three providers again and builds a new
    // BookingRequestFactory, so whether the holders are shared depends only on what the providers
    // return.
    return newInstance(bookingRepoProvider.get(), itineraryRepositoryProvider.get(), aviaFaresRepoProvider.get());
  }

  public static BookingRequestFactoryCreator create(Provider<? extends ExtraServicesHolder> bookingRepoProvider, Provider<? extends BaggageHolder> itineraryRepositoryProvider, Provider<? extends TicketStateHolder> aviaFaresRepoProvider) {
    return new BookingRequestFactoryCreator(bookingRepoProvider, itineraryRepositoryProvider, aviaFaresRepoProvider);
  }

  /**
   * The arguments go to BookingRequestFactory's constructor in the order ExtraServicesHolder,
   * BaggageHolder, TicketStateHolder.
   */
  public static BookingRequestFactory newInstance(ExtraServicesHolder bookingRepo, BaggageHolder itineraryRepository, TicketStateHolder aviaFaresRepo) {
    return new BookingRequestFactory(bookingRepo, itineraryRepository, aviaFaresRepo);
  }
}

/*
 * A Dagger factory for SeatSelectionStateProvider. The graph builds it with create() from five
 * providers. Each get() pulls one value from every provider and passes them to newInstance(),
 * which calls the constructor. Nothing is cached here, so any scoping comes from whatever wraps
 * this factory. newInstance() can also be called directly with values already in hand.
 */
package seatselection;

import app.booking.request.BookingRequestTracker;
import app.checkout.TicketStateHolder;
import app.seatselection.SeatSelectionStateProvider;
import booking.app.BookingEventStore;
import booking.core.CartRepository;
import booking.core.ProductCategoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SeatSelectionStateProvider on every get(), from the values its providers give at that call.
 */
public final class SeatSelectionStateProviderFactory implements Factory<SeatSelectionStateProvider> {
  /**
   * Supplies the first constructor argument, a TicketStateHolder. Each of the five providers is
   * asked once per get().
   */
  private final Provider<TicketStateHolder> fareHolderProvider;

  private final Provider<CartRepository> passengerStateProvider;

  private final Provider<ProductCategoryRepository> segmentStateProvider;

  private final Provider<BookingEventStore> searchRepositoryProvider;

  private final Provider<BookingRequestTracker> bookingRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public SeatSelectionStateProviderFactory(Provider<TicketStateHolder> fareHolderProvider, Provider<CartRepository> passengerStateProvider, Provider<ProductCategoryRepository> segmentStateProvider, Provider<BookingEventStore> searchRepositoryProvider, Provider<BookingRequestTracker> bookingRepositoryProvider) {
    this.fareHolderProvider = fareHolderProvider;
    this.passengerStateProvider = passengerStateProvider;
    this.segmentStateProvider = segmentStateProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static SeatSelectionStateProviderFactory create(Provider<TicketStateHolder> fareHolderProvider, Provider<CartRepository> passengerStateProvider, Provider<ProductCategoryRepository> segmentStateProvider, Provider<BookingEventStore> searchRepositoryProvider, Provider<BookingRequestTracker> bookingRepositoryProvider) {
    return new SeatSelectionStateProviderFactory(fareHolderProvider, passengerStateProvider, segmentStateProvider, searchRepositoryProvider, bookingRepositoryProvider);
  }

  /**
   * Takes the values in the SeatSelectionStateProvider constructor's order: TicketStateHolder,
   * CartRepository, ProductCategoryRepository, BookingEventStore, BookingRequestTracker.
   */
  public static SeatSelectionStateProvider newInstance(TicketStateHolder fareHolder, CartRepository passengerState, ProductCategoryRepository segmentState, BookingEventStore searchRepository, BookingRequestTracker bookingRepository) {
    return new SeatSelectionStateProvider(fareHolder, passengerState, segmentState, searchRepository, bookingRepository);
  }

  @Override
  public SeatSelectionStateProvider get() {
    // Java evaluates the arguments left to right. If a provider throws, the later providers are
    // not called and nothing is returned.
    return newInstance(fareHolderProvider.get(), passengerStateProvider.get(), segmentStateProvider.get(), searchRepositoryProvider.get(), bookingRepositoryProvider.get());
  }
}

/*
 * A Dagger factory for InitCyroviaRule. create stores seven providers; each get asks every
 * provider once, in field order, and passes the results by position to newInstance, which calls
 * the rule's constructor. Nothing is resolved when the factory is built and nothing is kept
 * between calls, so whether two rules share a dependency depends only on what each provider
 * returns.
 */
package rules;

import app.ancillary.AncillaryApplier;
import app.ancillary.CartProvider;
import app.ancillary.Preferences;
import app.booking.request.BookingRequestTracker;
import app.checkout.ExtraServicesHolder;
import app.logging.ExceptionLogger;
import app.mainflow.InitCyroviaRule;
import booking.app.BookingEventStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new InitCyroviaRule on every get(), from the values its providers give at that call.
 */
public final class InitAncillariesRuleFactory implements Factory<InitCyroviaRule> {
  /**
   * Each field feeds one constructor argument; names and types are kept exactly as the rule's
   * constructor pairs them.
   */
  private final Provider<BookingEventStore> searchRepositoryProvider;

  private final Provider<ExtraServicesHolder> passengerHolderProvider;

  private final Provider<Preferences> orderStateProvider;

  private final Provider<CartProvider> ancillaryApplierProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<AncillaryApplier> tariffStateProvider;

  private final Provider<BookingRequestTracker> bookingRepositoryProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public InitAncillariesRuleFactory(Provider<BookingEventStore> searchRepositoryProvider, Provider<ExtraServicesHolder> passengerHolderProvider, Provider<Preferences> orderStateProvider, Provider<CartProvider> ancillaryApplierProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<AncillaryApplier> tariffStateProvider, Provider<BookingRequestTracker> bookingRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.passengerHolderProvider = passengerHolderProvider;
    this.orderStateProvider = orderStateProvider;
    this.ancillaryApplierProvider = ancillaryApplierProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.tariffStateProvider = tariffStateProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static InitAncillariesRuleFactory create(Provider<BookingEventStore> searchRepositoryProvider, Provider<ExtraServicesHolder> passengerHolderProvider, Provider<Preferences> orderStateProvider, Provider<CartProvider> ancillaryApplierProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<AncillaryApplier> tariffStateProvider, Provider<BookingRequestTracker> bookingRepositoryProvider) {
    return new InitAncillariesRuleFactory(searchRepositoryProvider, passengerHolderProvider, orderStateProvider, ancillaryApplierProvider, exceptionLoggerProvider, tariffStateProvider, bookingRepositoryProvider);
  }

  /**
   * Usable without providers, for example when the caller already holds all seven values; argument
   * order must match the rule's constructor.
   */
  public static InitCyroviaRule newInstance(BookingEventStore searchRepository, ExtraServicesHolder passengerHolder, Preferences orderState, CartProvider ancillaryApplier, ExceptionLogger exceptionLogger, AncillaryApplier tariffState, BookingRequestTracker bookingRepository) {
    return new InitCyroviaRule(searchRepository, passengerHolder, orderState, ancillaryApplier, exceptionLogger, tariffState, bookingRepository);
  }

  @Override
  public InitCyroviaRule get() {
    // Provider calls run left to right, so a failing provider stops the build before any later
    // provider is asked.
    return newInstance(searchRepositoryProvider.get(), passengerHolderProvider.get(), orderStateProvider.get(), ancillaryApplierProvider.get(), exceptionLoggerProvider.get(), tariffStateProvider.get(), bookingRepositoryProvider.get());
  }
}

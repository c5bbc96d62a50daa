/*
 * Turns seven injected providers into InitCyroviaRule instances for Dagger. create wraps the
 * providers in a factory, and get pulls one value from each provider in constructor order and
 * hands them to newInstance. newInstance calls the InitCyroviaRule constructor directly, so a rule
 * can also be built from ready objects without providers. The only state is the seven provider
 * references, set once in the constructor and never changed.
 */
package app.mainflow;

import dagger.internal.Factory;

import booking.app.BookingEventStore;

import app.ancillary.AncillaryApplier;
import app.ancillary.CartProvider;
import app.ancillary.Preferences;

import app.checkout.ExtraServicesHolder;

import app.booking.request.BookingRequestTracker;

import app.logging.ExceptionLogger;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new InitCyroviaRule on every get(). Nothing is cached here, so
 * whether dependencies are shared depends only on the providers passed in.
 */
public final class SevenDepsFactory implements Factory<InitCyroviaRule> {
  /**
   * Fields are named by position only, but each type appears once, so mixing two of them up fails
   * to compile instead of passing the wrong object.
   */
  private final Provider<BookingEventStore> firstProvider;

  private final Provider<ExtraServicesHolder> secondProvider;

  private final Provider<Preferences> thirdProvider;

  private final Provider<CartProvider> fourthProvider;

  private final Provider<ExceptionLogger> fifthProvider;

  private final Provider<AncillaryApplier> sixthProvider;

  private final Provider<BookingRequestTracker> seventhProvider;

  public SevenDepsFactory(Provider<BookingEventStore> firstProvider,
      Provider<ExtraServicesHolder> secondProvider, Provider<Preferences> thirdProvider,
      Provider<CartProvider> fourthProvider, Provider<ExceptionLogger> fifthProvider,
      Provider<AncillaryApplier> sixthProvider,
      Provider<BookingRequestTracker> seventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  /**
   * Static entry point used in place of the constructor; it only forwards the providers and checks
   * nothing, so a null provider surfaces later as a NullPointerException in get.
   */
  public static SevenDepsFactory create(Provider<BookingEventStore> firstProvider,
      Provider<ExtraServicesHolder> secondProvider, Provider<Preferences> thirdProvider,
      Provider<CartProvider> fourthProvider, Provider<ExceptionLogger> fifthProvider,
      Provider<AncillaryApplier> sixthProvider,
      Provider<BookingRequestTracker> seventhProvider) {
    return new SevenDepsFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider);
  }

  /**
   * Builds a rule from objects already in hand; the argument order must match the InitCyroviaRule
   * constructor, which get relies on.
   */
  public static InitCyroviaRule newInstance(BookingEventStore bookingEventStore,
      ExtraServicesHolder extraServicesHolder, Preferences preferences,
      CartProvider cartProvider, ExceptionLogger exceptionLogger,
      AncillaryApplier ancillaryApplier, BookingRequestTracker bookingRequestTracker) {
    return new InitCyroviaRule(bookingEventStore, extraServicesHolder, preferences, cartProvider, exceptionLogger, ancillaryApplier, bookingRequestTracker);
  }

  /**
   * Each call resolves all seven providers left to right before the rule is built, so a provider
   * that creates new objects does so once per get. If one throws, the later providers are not
   * called.
   */
  @Override
  public InitCyroviaRule get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
  }
}

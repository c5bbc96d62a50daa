/*
 * Builds InitRailwayRule instances for Dagger from six providers, in the same shape as the
 * seven-provider factory. create wraps the providers, and get reads one value from each in order
 * and passes them to newInstance, which calls the InitRailwayRule constructor. The six provider
 * references are the only state, assigned once in the constructor.
 */
package app.mainflow;

import dagger.internal.Factory;

import app.railway.epics.RailwayStateStore;

import booking.app.BookingEventStore;

import app.checkout.BaggageHolder;

import app.config5.AppConfigRepo;

import app.logging.ExceptionLogger;

import app.scheduler.Scheduler;

import javax.inject.Provider;

/**
 * Holds no cache, so each get returns a new InitRailwayRule, and whether its arguments are shared
 * depends only on how the supplied providers behave.
 */
public final class SixDepsFactory implements Factory<InitRailwayRule> {
  private final Provider<BookingEventStore> firstProvider;

  private final Provider<ExceptionLogger> secondProvider;

  private final Provider<RailwayStateStore> thirdProvider;

  private final Provider<BaggageHolder> fourthProvider;

  private final Provider<AppConfigRepo> fifthProvider;

  private final Provider<Scheduler> sixthProvider;

  public SixDepsFactory(Provider<BookingEventStore> firstProvider,
      Provider<ExceptionLogger> secondProvider, Provider<RailwayStateStore> thirdProvider,
      Provider<BaggageHolder> fourthProvider, Provider<AppConfigRepo> fifthProvider,
      Provider<Scheduler> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  /**
   * Only forwards the providers to the constructor; a null one is not caught here and fails on the
   * first get.
   */
  public static SixDepsFactory create(Provider<BookingEventStore> firstProvider,
      Provider<ExceptionLogger> secondProvider, Provider<RailwayStateStore> thirdProvider,
      Provider<BaggageHolder> fourthProvider, Provider<AppConfigRepo> fifthProvider,
      Provider<Scheduler> sixthProvider) {
    return new SixDepsFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  public static InitRailwayRule newInstance(BookingEventStore bookingEventStore,
      ExceptionLogger exceptionLogger, RailwayStateStore railwayStateStore,
      BaggageHolder baggageHolder, AppConfigRepo appConfigRepo, Scheduler scheduler) {
    // Argument order is fixed by the InitRailwayRule constructor: event store, logger, railway
    // state, baggage, config, scheduler. Each type is distinct, so a swap will not compile.
    return new InitRailwayRule(bookingEventStore, exceptionLogger, railwayStateStore, baggageHolder, appConfigRepo, scheduler);
  }

  /**
   * Arguments are evaluated left to right, so a provider that throws stops the build and the
   * providers after it are not called.
   */
  @Override
  public InitRailwayRule get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }
}

/*
 * Produces SeatStep2Tracker objects from four providers: seat selection callbacks, a
 * SegmentsInquiry, a minimum-price use case and a seat selection repository. get() resolves each
 * provider at call time and passes the values to newInstance, which calls the constructor. Nothing
 * is cached. create and the public constructor are equivalent.
 */
package app.di.network;

import app.seats.SeatsSelectionCallbacks;
import app.seatselection.galvero.SeatSelectionGalveRoRepo;
import dagger.internal.Factory;
import javax.inject.Provider;
import seatprice.Step2SeatSelectionMinPriceUseCase;

/**
 * Builds a new SeatStep2Tracker on every get(). The field names do not match the types:
 * cacheProvider supplies Step2SeatSelectionMinPriceUseCase and loggerProvider supplies SeatSelectionGalveRoRepo.
 */
public final class ControllerFactory implements Factory<SeatStep2Tracker> {
  private final Provider<SeatsSelectionCallbacks> sessionProvider;

  private final Provider<SegmentsInquiry> repositoryProvider;

  private final Provider<Step2SeatSelectionMinPriceUseCase> cacheProvider;

  private final Provider<SeatSelectionGalveRoRepo> loggerProvider;

  public ControllerFactory(Provider<SeatsSelectionCallbacks> sessionProvider,
      Provider<SegmentsInquiry> repositoryProvider, Provider<Step2SeatSelectionMinPriceUseCase> cacheProvider,
      Provider<SeatSelectionGalveRoRepo> loggerProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ControllerFactory create(Provider<SeatsSelectionCallbacks> sessionProvider,
      Provider<SegmentsInquiry> repositoryProvider, Provider<Step2SeatSelectionMinPriceUseCase> cacheProvider,
      Provider<SeatSelectionGalveRoRepo> loggerProvider) {
    return new ControllerFactory(sessionProvider, repositoryProvider, cacheProvider, loggerProvider);
  }

  /**
   * The parameter order here must match the SeatStep2Tracker constructor: session, repository,
   * cache, then logger.
   */
  public static SeatStep2Tracker newInstance(SeatsSelectionCallbacks session,
      SegmentsInquiry repository, Step2SeatSelectionMinPriceUseCase cache, SeatSelectionGalveRoRepo logger) {
    return new SeatStep2Tracker(session, repository, cache, logger);
  }

  @Override
  public SeatStep2Tracker get() {
    // Java evaluates the arguments left to right, so if sessionProvider.get() throws, the other
    // three providers are never resolved.
    return newInstance(sessionProvider.get(), repositoryProvider.get(), cacheProvider.get(), loggerProvider.get());
  }
}

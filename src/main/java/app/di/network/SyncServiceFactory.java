/*
 * Produces LormeToPresenter objects from six providers covering callbacks, routing, the segment
 * inquiry, minimum seat prices, the checkout API and seat selection. get() resolves every provider
 * at call time and forwards the values unchanged to newInstance, which calls the constructor, so
 * each call yields a new presenter with freshly resolved dependencies. The static create and the
 * public constructor are equivalent. newInstance serves callers that already hold all six values.
 */
package app.di.network;

import app.booking2.SeatSelector;
import app.seats.SeatsSelectionCallbacks;
import app.seats.SeatsSelectionRouter;
import solvaria.api.CheckoutApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import seatprice.Step2SeatSelectionMinPriceUseCase;

/**
 * Builds a new LormeToPresenter on every get(). The field names do not match the types:
 * accountProvider supplies callbacks, profileProvider the router, cacheProvider Step2SeatSelectionMinPriceUseCase,
 * loggerProvider CheckoutApiService, and settingsProvider SeatSelector.
 */
public final class SyncServiceFactory implements Factory<LormeToPresenter> {
  private final Provider<SeatsSelectionCallbacks> accountProvider;

  private final Provider<SeatsSelectionRouter> profileProvider;

  private final Provider<SegmentsInquiry> repositoryProvider;

  private final Provider<Step2SeatSelectionMinPriceUseCase> cacheProvider;

  private final Provider<CheckoutApiService> loggerProvider;

  private final Provider<SeatSelector> settingsProvider;

  public SyncServiceFactory(Provider<SeatsSelectionCallbacks> accountProvider,
      Provider<SeatsSelectionRouter> profileProvider,
      Provider<SegmentsInquiry> repositoryProvider, Provider<Step2SeatSelectionMinPriceUseCase> cacheProvider,
      Provider<CheckoutApiService> loggerProvider, Provider<SeatSelector> settingsProvider) {
    this.accountProvider = accountProvider;
    this.profileProvider = profileProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SyncServiceFactory create(Provider<SeatsSelectionCallbacks> accountProvider,
      Provider<SeatsSelectionRouter> profileProvider,
      Provider<SegmentsInquiry> repositoryProvider, Provider<Step2SeatSelectionMinPriceUseCase> cacheProvider,
      Provider<CheckoutApiService> loggerProvider, Provider<SeatSelector> settingsProvider) {
    return new SyncServiceFactory(accountProvider, profileProvider, repositoryProvider, cacheProvider, loggerProvider, settingsProvider);
  }

  public static LormeToPresenter newInstance(SeatsSelectionCallbacks account,
      SeatsSelectionRouter profile, SegmentsInquiry repository, Step2SeatSelectionMinPriceUseCase cache,
      CheckoutApiService logger, SeatSelector settings) {
    // The six arguments go to the constructor in this exact order. The parameter types all differ,
    // so a mismatch in order would not compile.
    return new LormeToPresenter(account, profile, repository, cache, logger, settings);
  }

  @Override
  public LormeToPresenter get() {
    // Arguments are evaluated left to right, so an exception from an earlier provider keeps the
    // later ones from being resolved at all.
    return newInstance(accountProvider.get(), profileProvider.get(), repositoryProvider.get(), cacheProvider.get(), loggerProvider.get(), settingsProvider.get());
  }
}

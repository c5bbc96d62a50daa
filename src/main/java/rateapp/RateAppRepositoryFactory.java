/*
 * Supplies RateAppRepositoryImpl instances to the dependency graph. get() fetches a RateAppApi and
 * then a BaseUrlProvider from their providers and hands both through newInstance() to the
 * constructor. create() builds the factory from the two providers.
 */
package rateapp;

import hosts.BaseUrlProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RateAppRepositoryImpl on every get() over the API and base URL its providers give.
 */
public final class RateAppRepositoryFactory implements Factory<RateAppRepositoryImpl> {
  private final Provider<RateAppApi> rateAppApiProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public RateAppRepositoryFactory(Provider<RateAppApi> rateAppApiProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.rateAppApiProvider = rateAppApiProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public RateAppRepositoryImpl get() {
    return newInstance(rateAppApiProvider.get(), baseUrlProvider.get());
  }

  public static RateAppRepositoryFactory create(Provider<RateAppApi> rateAppApiProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    return new RateAppRepositoryFactory(rateAppApiProvider, baseUrlProvider);
  }

  /**
   * Builds the repository straight from the two objects, with no providers; get() goes through it
   * too, so both paths construct alike, with the API first and the base URL provider second.
   */
  public static RateAppRepositoryImpl newInstance(RateAppApi rateAppApi,
      BaseUrlProvider baseUrlProvider) {
    return new RateAppRepositoryImpl(rateAppApi, baseUrlProvider);
  }
}

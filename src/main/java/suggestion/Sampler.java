/*
 * Dagger factory for CountryListLoader: create() stores the logger and geo suggests providers.
 * get() resolves them at call time and passes them to newInstance(), so each call yields a
 * separate loader.
 */
package suggestion;

import dagger.internal.Factory;

import app.logging.ExceptionLogger;
import suggest.GeoSuggests;

import javax.inject.Provider;

/**
 * Builds a CountryListLoader from the two providers, asking them again on every get().
 */
public final class Sampler implements Factory<CountryListLoader> {
  private final Provider<ExceptionLogger> loggerProvider;

  private final Provider<GeoSuggests> geoSuggestsProvider;

  public Sampler(Provider<ExceptionLogger> loggerProvider, Provider<GeoSuggests> geoSuggestsProvider) {
    this.loggerProvider = loggerProvider;
    this.geoSuggestsProvider = geoSuggestsProvider;
  }

  public static Sampler create(Provider<ExceptionLogger> loggerProvider, Provider<GeoSuggests> geoSuggestsProvider) {
    return new Sampler(loggerProvider, geoSuggestsProvider);
  }

  /**
   * Builds from values the caller already holds, in the CountryListLoader constructor's order: the
   * logger, then the geo suggests.
   */
  public static CountryListLoader newInstance(ExceptionLogger logger, GeoSuggests geoSuggests) {
    return new CountryListLoader(logger, geoSuggests);
  }

  @Override
  public CountryListLoader get() {
    return newInstance(loggerProvider.get(), geoSuggestsProvider.get());
  }
}

/*
 * Dagger factory for CitySearch: create() stores the logger and geo suggests providers without
 * calling them. get() resolves both at that moment and passes them to newInstance(), so no
 * CitySearch is reused between calls.
 */
package suggestion;

import dagger.internal.Factory;

import app.logging.ExceptionLogger;
import suggest.GeoSuggests;

import javax.inject.Provider;

/**
 * Builds a CitySearch from the two providers, asking them again on every get().
 */
public final class CitySearchFactory implements Factory<CitySearch> {
  private final Provider<ExceptionLogger> loggerProvider;

  private final Provider<GeoSuggests> geoSuggestsProvider;

  public CitySearchFactory(Provider<ExceptionLogger> loggerProvider, Provider<GeoSuggests> geoSuggestsProvider) {
    this.loggerProvider = loggerProvider;
    this.geoSuggestsProvider = geoSuggestsProvider;
  }

  public static CitySearchFactory create(Provider<ExceptionLogger> loggerProvider, Provider<GeoSuggests> geoSuggestsProvider) {
    return new CitySearchFactory(loggerProvider, geoSuggestsProvider);
  }

  /**
   * Lets a caller build a CitySearch from values it already holds, skipping the providers.
   */
  public static CitySearch newInstance(ExceptionLogger logger, GeoSuggests geoSuggests) {
    return new CitySearch(logger, geoSuggests);
  }

  @Override
  public CitySearch get() {
    return newInstance(loggerProvider.get(), geoSuggestsProvider.get());
  }
}

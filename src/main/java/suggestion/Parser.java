/*
 * Dagger factory for NearbyCitiesLoader: create() keeps the logger, geolocation repository and geo
 * suggests providers untouched until get(). get() asks each one then and passes the values to
 * newInstance(). No result is kept, so each get() builds a separate loader.
 */
package suggestion;

import dagger.internal.Factory;

import app.logging.ExceptionLogger;
import geolocation.GeoLocationRepository;
import suggest.GeoSuggests;

import javax.inject.Provider;

/**
 * Builds a NearbyCitiesLoader from the three providers, asking them again on every get().
 */
public final class Parser implements Factory<NearbyCitiesLoader> {
  private final Provider<ExceptionLogger> loggerProvider;

  /**
   * Second constructor argument, between the logger and the geo suggests, matching
   * NearbyCitiesLoader's parameter order.
   */
  private final Provider<GeoLocationRepository> geoLocationRepositoryProvider;

  private final Provider<GeoSuggests> geoSuggestsProvider;

  public Parser(Provider<ExceptionLogger> loggerProvider, Provider<GeoLocationRepository> geoLocationRepositoryProvider, Provider<GeoSuggests> geoSuggestsProvider) {
    this.loggerProvider = loggerProvider;
    this.geoLocationRepositoryProvider = geoLocationRepositoryProvider;
    this.geoSuggestsProvider = geoSuggestsProvider;
  }

  public static Parser create(Provider<ExceptionLogger> loggerProvider, Provider<GeoLocationRepository> geoLocationRepositoryProvider, Provider<GeoSuggests> geoSuggestsProvider) {
    return new Parser(loggerProvider, geoLocationRepositoryProvider, geoSuggestsProvider);
  }

  /**
   * Direct path for callers that already hold the three values and need no providers.
   */
  public static NearbyCitiesLoader newInstance(ExceptionLogger logger, GeoLocationRepository geoLocationRepository, GeoSuggests geoSuggests) {
    return new NearbyCitiesLoader(logger, geoLocationRepository, geoSuggests);
  }

  @Override
  public NearbyCitiesLoader get() {
    return newInstance(loggerProvider.get(), geoLocationRepositoryProvider.get(), geoSuggestsProvider.get());
  }
}

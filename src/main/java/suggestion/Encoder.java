/*
 * Dagger factory for PortSearcher: create() stores three providers without calling them. get()
 * resolves the logger, the geo suggests and the flag provider in that order and hands them to
 * newInstance(), giving a new PortSearcher each time.
 */
package suggestion;

import dagger.internal.Factory;

import app.logging.ExceptionLogger;
import suggest.GeoSuggests;
import suggestion2.SuggestionFlagProvider;

import javax.inject.Provider;

/**
 * Builds a PortSearcher from the three providers, asking them again on every get().
 */
public final class Encoder implements Factory<PortSearcher> {
  private final Provider<ExceptionLogger> loggerProvider;

  private final Provider<GeoSuggests> geoSuggestsProvider;

  /**
   * Supplies the SuggestionFlagProvider passed as the PortSearcher's third argument.
   */
  private final Provider<SuggestionFlagProvider> configProviderProvider;

  public Encoder(Provider<ExceptionLogger> loggerProvider, Provider<GeoSuggests> geoSuggestsProvider, Provider<SuggestionFlagProvider> configProviderProvider) {
    this.loggerProvider = loggerProvider;
    this.geoSuggestsProvider = geoSuggestsProvider;
    this.configProviderProvider = configProviderProvider;
  }

  public static Encoder create(Provider<ExceptionLogger> loggerProvider, Provider<GeoSuggests> geoSuggestsProvider, Provider<SuggestionFlagProvider> configProviderProvider) {
    return new Encoder(loggerProvider, geoSuggestsProvider, configProviderProvider);
  }

  /**
   * Builds from values the caller already holds; the argument order matches the PortSearcher
   * constructor.
   */
  public static PortSearcher newInstance(ExceptionLogger logger, GeoSuggests geoSuggests, SuggestionFlagProvider configProvider) {
    return new PortSearcher(logger, geoSuggests, configProvider);
  }

  @Override
  public PortSearcher get() {
    // The providers are asked left to right on each call; if one throws, no PortSearcher is built.
    return newInstance(loggerProvider.get(), geoSuggestsProvider.get(), configProviderProvider.get());
  }
}

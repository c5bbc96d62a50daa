/*
 * Dagger factory for RecentSuggestionsFetcher: create() stores the logger, geo suggests and
 * SuggestionsProvider providers without calling them. get() resolves all three at call time and
 * passes them to newInstance(). Nothing is kept between calls, so every get() builds a separate
 * fetcher.
 */
package suggestion;

import dagger.internal.Factory;

import app.logging.ExceptionLogger;
import suggest.GeoSuggests;
import suggestion2.SuggestionsProvider;

import javax.inject.Provider;

/**
 * Builds a RecentSuggestionsFetcher from the three providers, asking them again on every get().
 */
public final class Validator implements Factory<RecentSuggestionsFetcher> {
  private final Provider<ExceptionLogger> loggerProvider;

  private final Provider<GeoSuggests> geoSuggestsProvider;

  /**
   * Supplies the SuggestionsProvider passed as the fetcher's third argument.
   */
  private final Provider<SuggestionsProvider> getRecentSuggestionsProvider;

  public Validator(Provider<ExceptionLogger> loggerProvider, Provider<GeoSuggests> geoSuggestsProvider, Provider<SuggestionsProvider> getRecentSuggestionsProvider) {
    this.loggerProvider = loggerProvider;
    this.geoSuggestsProvider = geoSuggestsProvider;
    this.getRecentSuggestionsProvider = getRecentSuggestionsProvider;
  }

  public static Validator create(Provider<ExceptionLogger> loggerProvider, Provider<GeoSuggests> geoSuggestsProvider, Provider<SuggestionsProvider> getRecentSuggestionsProvider) {
    return new Validator(loggerProvider, geoSuggestsProvider, getRecentSuggestionsProvider);
  }

  /**
   * Direct path for callers holding the three values; the argument order matches the
   * RecentSuggestionsFetcher constructor.
   */
  public static RecentSuggestionsFetcher newInstance(ExceptionLogger logger, GeoSuggests geoSuggests, SuggestionsProvider getRecentSuggestions) {
    return new RecentSuggestionsFetcher(logger, geoSuggests, getRecentSuggestions);
  }

  @Override
  public RecentSuggestionsFetcher get() {
    return newInstance(loggerProvider.get(), geoSuggestsProvider.get(), getRecentSuggestionsProvider.get());
  }
}

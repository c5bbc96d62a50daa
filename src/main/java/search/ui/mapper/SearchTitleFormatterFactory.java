/*
 * Produces SearchTitleFormatter objects from one DateFormatter provider. get() fetches the
 * formatter on each call and passes it to newInstance, which calls the constructor. create() wraps
 * this factory's constructor.
 */
package search.ui.mapper;

import app.filters.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchTitleFormatter on every get() over what its providers give.
 */
public final class SearchTitleFormatterFactory implements Factory<SearchTitleFormatter> {
  private final Provider<? extends DateFormatter> tripDateFormatterProvider;

  public SearchTitleFormatterFactory(Provider<? extends DateFormatter> tripDateFormatterProvider) {
    this.tripDateFormatterProvider = tripDateFormatterProvider;
  }

  @Override
  public SearchTitleFormatter get() {
    // The formatter is fetched per call, so formatters are shared only if the provider hands back
    // one object each time.
    return newInstance(tripDateFormatterProvider.get());
  }

  public static SearchTitleFormatterFactory create(Provider<? extends DateFormatter> tripDateFormatterProvider) {
    return new SearchTitleFormatterFactory(tripDateFormatterProvider);
  }

  public static SearchTitleFormatter newInstance(DateFormatter tripDateFormatter) {
    return new SearchTitleFormatter(tripDateFormatter);
  }
}

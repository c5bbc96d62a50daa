package app.search.flow;

import app.filters.FiltersHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchDateAdjuster (the search's DateUpdater) on every get(), over the filters
 * holder of its provider (the search feature's graph, ComponentFactories).
 */
public final class DateUpdaterFactory implements Factory<SearchDateAdjuster> {
  private final Provider<FiltersHolder> configProvider;

  public DateUpdaterFactory(Provider<FiltersHolder> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SearchDateAdjuster get() {
    return new SearchDateAdjuster(configProvider.get());
  }

  public static DateUpdaterFactory create(Provider<FiltersHolder> configProvider) {
    return new DateUpdaterFactory(configProvider);
  }
}

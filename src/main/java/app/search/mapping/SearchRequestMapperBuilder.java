/*
 * Supplies SearchRequestMapper instances from a FiltersHolder provider and a ResultProvider
 * provider. Each get() asks both, filters holder first, and builds a new mapper.
 */
package app.search.mapping;

import app.filters.FiltersHolder;
import booking.core.providers.ResultProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchRequestMapper on every get(), each argument from its provider (the search
 * feature's graph, ComponentFactories).
 */
public final class SearchRequestMapperBuilder implements Factory<SearchRequestMapper> {
  private final Provider<FiltersHolder> searchConfigProvider;

  private final Provider<ResultProvider> getSearchAgentProvider;

  public SearchRequestMapperBuilder(Provider<FiltersHolder> searchConfigProvider, Provider<ResultProvider> getSearchAgentProvider) {
    this.searchConfigProvider = searchConfigProvider;
    this.getSearchAgentProvider = getSearchAgentProvider;
  }

  @Override
  public SearchRequestMapper get() {
    // Nothing is kept between calls, so two calls give two mappers. Whether those mappers see the
    // same filters holder and result provider depends on the scope of each provider.
    return new SearchRequestMapper(searchConfigProvider.get(), getSearchAgentProvider.get());
  }

  public static SearchRequestMapperBuilder create(Provider<FiltersHolder> searchConfigProvider, Provider<ResultProvider> getSearchAgentProvider) {
    return new SearchRequestMapperBuilder(searchConfigProvider, getSearchAgentProvider);
  }
}

/*
 * Supplies SearchRepository objects from four providers: the network API, the request mapper, the
 * search callback and the response-mapper factory. get() reads every provider once per call and
 * passes the four values to the constructor in that order. create() only wraps this factory's
 * constructor, and there is no static newInstance, so the repository is built inline in get().
 */
package search.repository;

import app.search.mapping.SearchRequestMapper;
import app.search.mapping.SearchResponseMapper2;
import dagger.internal.Factory;
import javax.inject.Provider;
import search.api.SearchApi;
import search.events.SearchCallback;

/**
 * Builds a new SearchRepository on every get(), each argument from its provider (the search
 * feature's graph, ComponentFactories).
 */
public final class SearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<SearchApi> networkServiceProvider;

  private final Provider<SearchRequestMapper> createSearchRequestProvider;

  private final Provider<SearchCallback> searchRequestAnalyticsProvider;

  private final Provider<SearchResponseMapper2.Factory> searchResponseMapperFactoryProvider;

  public SearchRepositoryFactory(Provider<SearchApi> networkServiceProvider, Provider<SearchRequestMapper> createSearchRequestProvider, Provider<SearchCallback> searchRequestAnalyticsProvider, Provider<SearchResponseMapper2.Factory> searchResponseMapperFactoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.createSearchRequestProvider = createSearchRequestProvider;
    this.searchRequestAnalyticsProvider = searchRequestAnalyticsProvider;
    this.searchResponseMapperFactoryProvider = searchResponseMapperFactoryProvider;
  }

  @Override
  public SearchRepository get() {
    // The constructor takes the API, request mapper, callback and mapper factory in this sequence.
    // The field names (networkService, createSearchRequest, searchRequestAnalytics) differ from
    // their types, so match arguments by type when reordering or adding one.
    return new SearchRepository(networkServiceProvider.get(), createSearchRequestProvider.get(), searchRequestAnalyticsProvider.get(), searchResponseMapperFactoryProvider.get());
  }

  public static SearchRepositoryFactory create(Provider<SearchApi> networkServiceProvider, Provider<SearchRequestMapper> createSearchRequestProvider, Provider<SearchCallback> searchRequestAnalyticsProvider, Provider<SearchResponseMapper2.Factory> searchResponseMapperFactoryProvider) {
    return new SearchRepositoryFactory(networkServiceProvider, createSearchRequestProvider, searchRequestAnalyticsProvider, searchResponseMapperFactoryProvider);
  }
}

package app.search.mapping;

import app.search.query.SearchQuery;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * SearchResponseMapper2.Factory over the assisted factory, in the form Dagger generates
 * (SearchResponseMapper2_Factory_Impl): each create call builds a new mapper.
 */
public final class SearchResponseMapperModule implements SearchResponseMapper2.Factory {
  private final SearchRequestMapperFactory delegateFactory;

  SearchResponseMapperModule(SearchRequestMapperFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchResponseMapper2 create(SearchQuery query, String requestId) {
    return delegateFactory.get(query, requestId);
  }

  public static Provider<SearchResponseMapper2.Factory> provideFactory(
      SearchRequestMapperFactory delegateFactory) {
    return InstanceFactory.create(new SearchResponseMapperModule(delegateFactory));
  }
}

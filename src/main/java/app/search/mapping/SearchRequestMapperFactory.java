package app.search.mapping;

import app.filters.FiltersHolder;
import app.logging.ExceptionLogger;
import app.search.query.SearchQuery;
import javax.inject.Provider;

/**
 * The assisted factory of SearchResponseMapper2, in the form Dagger generates: the query and the
 * request id come with each call, the filters holder and the error logger from their providers.
 * SearchResponseMapperModule hands it out as SearchResponseMapper2.Factory.
 */
public final class SearchRequestMapperFactory {
  private final Provider<FiltersHolder> searchConfigProvider;

  private final Provider<ExceptionLogger> errorLoggerProvider;

  public SearchRequestMapperFactory(Provider<FiltersHolder> searchConfigProvider, Provider<ExceptionLogger> errorLoggerProvider) {
    this.searchConfigProvider = searchConfigProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  public SearchResponseMapper2 get(SearchQuery query, String requestId) {
    return new SearchResponseMapper2(query, requestId, searchConfigProvider.get(), errorLoggerProvider.get());
  }

  public static SearchRequestMapperFactory create(Provider<FiltersHolder> searchConfigProvider, Provider<ExceptionLogger> errorLoggerProvider) {
    return new SearchRequestMapperFactory(searchConfigProvider, errorLoggerProvider);
  }
}

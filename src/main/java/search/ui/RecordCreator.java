/*
 * Builds TripFiltersViewModel objects that need a trip id known only at call time, together with
 * injected dependencies. createRecord takes the id, resolves the search controller and transport
 * category resolver from their providers on each call, and passes all three to the view-model
 * constructor. Every call therefore returns a new view model.
 */
package search.ui;

import app.filters.SearchController;
import javax.inject.Provider;
import search.transport.TransportCategoryResolver;

public final class RecordCreator {
  private final Provider<SearchController> searchControllerProvider;

  private final Provider<TransportCategoryResolver> transportCategoryResolverProvider;

  public RecordCreator(Provider<SearchController> searchControllerProvider,
      Provider<TransportCategoryResolver> transportCategoryResolverProvider) {
    this.searchControllerProvider = searchControllerProvider;
    this.transportCategoryResolverProvider = transportCategoryResolverProvider;
  }

  public static RecordCreator create(Provider<SearchController> searchControllerProvider,
      Provider<TransportCategoryResolver> transportCategoryResolverProvider) {
    return new RecordCreator(searchControllerProvider, transportCategoryResolverProvider);
  }

  /**
   * Static form for callers that already hold both dependencies; the tripId is passed through
   * without any check.
   */
  public static TripFiltersViewModel newInstance(int tripId, SearchController searchController,
      TransportCategoryResolver transportCategoryResolver) {
    return new TripFiltersViewModel(tripId, searchController, transportCategoryResolver);
  }

  public TripFiltersViewModel createRecord(int tripId) {
    return newInstance(tripId, searchControllerProvider.get(), transportCategoryResolverProvider.get());
  }
}

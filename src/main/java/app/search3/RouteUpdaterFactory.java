/*
 * Supplies RouteUpdater instances. get() asks the search form store provider and builds a new
 * updater through newInstance, keeping nothing between calls.
 */
package app.search3;

import app.search.form2.SearchFormStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new RouteUpdater on every get(), over the store the provider gives.
 */
public final class RouteUpdaterFactory implements Factory<RouteUpdater> {
  private final Provider<SearchFormStore> searchFormStoreProvider;

  public RouteUpdaterFactory(Provider<SearchFormStore> searchFormStoreProvider) {
    this.searchFormStoreProvider = searchFormStoreProvider;
  }

  @Override
  public RouteUpdater get() {
    return newInstance(searchFormStoreProvider.get());
  }

  public static RouteUpdaterFactory create(Provider<SearchFormStore> searchFormStoreProvider) {
    return new RouteUpdaterFactory(searchFormStoreProvider);
  }

  /**
   * Builds an updater from a store already at hand, without asking any provider.
   */
  public static RouteUpdater newInstance(SearchFormStore searchFormStore) {
    return new RouteUpdater(searchFormStore);
  }
}

/*
 * Supplies DepartureUpdater instances over the search form store. get() asks the store provider
 * once per call and builds a new updater through newInstance.
 */
package app.search3;

import app.search.form2.SearchFormStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new DepartureUpdater on every get(), over the store the provider gives.
 */
public final class DepartureUpdaterFactory implements Factory<DepartureUpdater> {
  /**
   * This is dagger.internal.Provider, not javax.inject.Provider, so the constructor and create()
   * accept only Dagger's own provider type.
   */
  private final Provider<SearchFormStore> searchFormStoreProvider;

  public DepartureUpdaterFactory(Provider<SearchFormStore> searchFormStoreProvider) {
    this.searchFormStoreProvider = searchFormStoreProvider;
  }

  @Override
  public DepartureUpdater get() {
    return newInstance(searchFormStoreProvider.get());
  }

  public static DepartureUpdaterFactory create(Provider<SearchFormStore> searchFormStoreProvider) {
    return new DepartureUpdaterFactory(searchFormStoreProvider);
  }

  public static DepartureUpdater newInstance(SearchFormStore searchFormStore) {
    return new DepartureUpdater(searchFormStore);
  }
}

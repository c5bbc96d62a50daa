/*
 * Dagger factory for TravelGroupCabinUpdater. get() takes a SearchFormStore from the provider and
 * passes it to newInstance, which calls the constructor; create only stores the provider.
 */
package app.search3;

import app.search.form2.SearchFormStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new TravelGroupCabinUpdater on every get(), over the store the provider gives.
 */
public final class TravelGroupCabinUpdaterFactory implements Factory<TravelGroupCabinUpdater> {
  private final Provider<SearchFormStore> searchFormStoreProvider;

  public TravelGroupCabinUpdaterFactory(Provider<SearchFormStore> searchFormStoreProvider) {
    this.searchFormStoreProvider = searchFormStoreProvider;
  }

  @Override
  public TravelGroupCabinUpdater get() {
    // A new updater is made on each call, and it shares a store with earlier updaters only if the
    // provider returns the same store each time.
    return newInstance(searchFormStoreProvider.get());
  }

  public static TravelGroupCabinUpdaterFactory create(Provider<SearchFormStore> searchFormStoreProvider) {
    return new TravelGroupCabinUpdaterFactory(searchFormStoreProvider);
  }

  public static TravelGroupCabinUpdater newInstance(SearchFormStore searchFormStore) {
    return new TravelGroupCabinUpdater(searchFormStore);
  }
}

/*
 * Supplies SearchFormResetter instances over the search form store. get() asks the store provider
 * once per call and passes the store to newInstance.
 */
package app.search3;

import app.search.form2.SearchFormStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new SearchFormResetter on every get(), over the store the provider gives.
 */
public final class SearchFormResetterFactory implements Factory<SearchFormResetter> {
  private final Provider<SearchFormStore> searchFormStoreProvider;

  public SearchFormResetterFactory(Provider<SearchFormStore> searchFormStoreProvider) {
    this.searchFormStoreProvider = searchFormStoreProvider;
  }

  @Override
  public SearchFormResetter get() {
    return newInstance(searchFormStoreProvider.get());
  }

  public static SearchFormResetterFactory create(Provider<SearchFormStore> searchFormStoreProvider) {
    // create() only stores the provider. The store is not asked for until get() runs, so building
    // the factory does not touch the store.
    return new SearchFormResetterFactory(searchFormStoreProvider);
  }

  public static SearchFormResetter newInstance(SearchFormStore searchFormStore) {
    return new SearchFormResetter(searchFormStore);
  }
}

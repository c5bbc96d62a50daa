/*
 * Supplies FirstSearchQueryProvider instances. Each get() asks the search form store provider once
 * and wraps the store in a new query provider through newInstance.
 */
package app.search3;

import app.search.form2.SearchFormStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new FirstSearchQueryProvider on every get(), over the store the provider gives.
 */
public final class FirstSearchQueryFactory implements Factory<FirstSearchQueryProvider> {
  private final Provider<SearchFormStore> searchFormStoreProvider;

  public FirstSearchQueryFactory(Provider<SearchFormStore> searchFormStoreProvider) {
    this.searchFormStoreProvider = searchFormStoreProvider;
  }

  @Override
  public FirstSearchQueryProvider get() {
    // Each call yields a fresh FirstSearchQueryProvider. Whether they all read the same store
    // depends on how the store provider is scoped.
    return newInstance(searchFormStoreProvider.get());
  }

  public static FirstSearchQueryFactory create(Provider<SearchFormStore> searchFormStoreProvider) {
    return new FirstSearchQueryFactory(searchFormStoreProvider);
  }

  public static FirstSearchQueryProvider newInstance(SearchFormStore searchFormStore) {
    return new FirstSearchQueryProvider(searchFormStore);
  }
}

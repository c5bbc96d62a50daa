/*
 * Dagger factory for SearchQuerySetter. get() asks its single provider for a SearchFormStore and
 * hands it to newInstance, which calls the one-argument constructor; create just wraps the
 * provider.
 */
package app.search3;

import app.search.form2.SearchFormStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new SearchQuerySetter on every get(), over the store the provider gives.
 */
public final class SearchQuerySetterFactory implements Factory<SearchQuerySetter> {
  private final Provider<SearchFormStore> searchFormStoreProvider;

  public SearchQuerySetterFactory(Provider<SearchFormStore> searchFormStoreProvider) {
    this.searchFormStoreProvider = searchFormStoreProvider;
  }

  @Override
  public SearchQuerySetter get() {
    // The store is fetched on every call, so setters share one store only if the provider behind
    // it is scoped.
    return newInstance(searchFormStoreProvider.get());
  }

  public static SearchQuerySetterFactory create(Provider<SearchFormStore> searchFormStoreProvider) {
    return new SearchQuerySetterFactory(searchFormStoreProvider);
  }

  public static SearchQuerySetter newInstance(SearchFormStore searchFormStore) {
    return new SearchQuerySetter(searchFormStore);
  }
}

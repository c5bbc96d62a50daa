/*
 * Pairs the search form store with a GeoSuggests source to build each SearchFormStateProvider.
 * Both come from dagger.internal.Provider fields, and newInstance lets a caller pass the two
 * values directly.
 */
package app.search3;

import app.search.form2.SearchFormStore;
import dagger.internal.Factory;
import dagger.internal.Provider;
import suggest.GeoSuggests;

/**
 * Creates a new SearchFormStateProvider on every get(); each provider is asked in constructor order.
 */
public final class SearchFormStateProviderFactory implements Factory<SearchFormStateProvider> {
  private final Provider<SearchFormStore> searchFormStoreProvider;

  private final Provider<GeoSuggests> geoSuggestsProvider;

  public SearchFormStateProviderFactory(Provider<SearchFormStore> searchFormStoreProvider, Provider<GeoSuggests> geoSuggestsProvider) {
    this.searchFormStoreProvider = searchFormStoreProvider;
    this.geoSuggestsProvider = geoSuggestsProvider;
  }

  @Override
  public SearchFormStateProvider get() {
    // If the store provider throws, the suggests provider is never asked and no state provider is
    // built.
    return newInstance(searchFormStoreProvider.get(), geoSuggestsProvider.get());
  }

  public static SearchFormStateProviderFactory create(Provider<SearchFormStore> searchFormStoreProvider, Provider<GeoSuggests> geoSuggestsProvider) {
    return new SearchFormStateProviderFactory(searchFormStoreProvider, geoSuggestsProvider);
  }

  /**
   * Builds from values already at hand, with no provider asked. The store comes first and the
   * suggests source second.
   */
  public static SearchFormStateProvider newInstance(SearchFormStore searchFormStore, GeoSuggests geoSuggests) {
    return new SearchFormStateProvider(searchFormStore, geoSuggests);
  }
}

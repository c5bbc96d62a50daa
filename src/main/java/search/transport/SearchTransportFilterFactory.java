/*
 * Produces SearchTransportFilter objects from three providers: the search form store, the search
 * controller and a locale setting supplier. get() asks each provider once per call, in field
 * order, and forwards the values to newInstance, which alone calls the constructor. create() wraps
 * this factory's constructor, so callers can use either the provider path or newInstance with
 * objects they already hold.
 */
package search.transport;

import app.filters.SearchController;
import app.locale.LocaleSettingSupplier;
import app.search.form2.SearchFormStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchTransportFilter on every get() over what its providers give.
 */
public final class SearchTransportFilterFactory implements Factory<SearchTransportFilter> {
  private final Provider<? extends SearchFormStore> searchFormStoreProvider;

  private final Provider<? extends SearchController> searchSessionProvider;

  private final Provider<? extends LocaleSettingSupplier> getLocalizationStateUseCaseProvider;

  public SearchTransportFilterFactory(Provider<? extends SearchFormStore> searchFormStoreProvider, Provider<? extends SearchController> searchSessionProvider, Provider<? extends LocaleSettingSupplier> getLocalizationStateUseCaseProvider) {
    this.searchFormStoreProvider = searchFormStoreProvider;
    this.searchSessionProvider = searchSessionProvider;
    this.getLocalizationStateUseCaseProvider = getLocalizationStateUseCaseProvider;
  }

  @Override
  public SearchTransportFilter get() {
    // Values reach the constructor in the order form store, controller, locale supplier. The field
    // named getLocalizationStateUseCaseProvider holds the LocaleSettingSupplier provider.
    return newInstance(searchFormStoreProvider.get(), searchSessionProvider.get(), getLocalizationStateUseCaseProvider.get());
  }

  public static SearchTransportFilterFactory create(Provider<? extends SearchFormStore> searchFormStoreProvider, Provider<? extends SearchController> searchSessionProvider, Provider<? extends LocaleSettingSupplier> getLocalizationStateUseCaseProvider) {
    return new SearchTransportFilterFactory(searchFormStoreProvider, searchSessionProvider, getLocalizationStateUseCaseProvider);
  }

  public static SearchTransportFilter newInstance(SearchFormStore searchFormStore, SearchController searchSession, LocaleSettingSupplier getLocalizationStateUseCase) {
    return new SearchTransportFilter(searchFormStore, searchSession, getLocalizationStateUseCase);
  }
}

/*
 * Builds the routes search component from five inputs through factory(). The component creates one
 * PopularCitiesApi and one SearchRoutesStore lazily, on first need, and returns the same store on
 * every getSearchContract() call.
 */
package routes.di;

import analytics.RoutesAnalytics;
import app.api.cities.PopularCitiesApi;
import app.locale.LocalizationSettingSupplier;
import app.search.form2.SearchFormStore;
import baseurl.BaseUrl;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.RetrofitFactory;
import routes.search.RoutesSearchStore;
import routes.search.SearchRoutesStore;

@DaggerGenerated
public final class DaggerRoutesSearchComponent {
  private DaggerRoutesSearchComponent() {
  }

  public static RoutesSearchComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RoutesSearchComponent.Factory {
    @Override
    public RoutesSearchComponent create(BaseUrl baseUrl, RetrofitFactory retrofitFactory,
        LocalizationSettingSupplier getLocalizationChangedStateUseCase,
        SearchFormStore searchComponentStateRepo, RoutesAnalytics analyticsHolder) {
      // Each checkNotNull throws a NullPointerException on a null input, so create fails before
      // any component exists.
      Preconditions.checkNotNull(baseUrl);
      Preconditions.checkNotNull(retrofitFactory);
      Preconditions.checkNotNull(getLocalizationChangedStateUseCase);
      Preconditions.checkNotNull(searchComponentStateRepo);
      Preconditions.checkNotNull(analyticsHolder);
      return new RoutesSearchComponentImpl(baseUrl, retrofitFactory, getLocalizationChangedStateUseCase, searchComponentStateRepo, analyticsHolder);
    }
  }

  private static final class RoutesSearchComponentImpl implements RoutesSearchComponent {
    private Provider<PopularCitiesApi> popularCitiesApiProvider;

    private Provider<RoutesSearchStore> searchContractProvider;

    private RoutesSearchComponentImpl(BaseUrl baseUrlParam, RetrofitFactory retrofitFactoryParam,
        LocalizationSettingSupplier getLocalizationChangedStateUseCaseParam,
        SearchFormStore searchComponentStateRepoParam, RoutesAnalytics analyticsHolderParam) {
      initialize(baseUrlParam, retrofitFactoryParam, getLocalizationChangedStateUseCaseParam, searchComponentStateRepoParam, analyticsHolderParam);
    }

    private void initialize(final BaseUrl baseUrlParam, final RetrofitFactory retrofitFactoryParam,
        final LocalizationSettingSupplier getLocalizationChangedStateUseCaseParam,
        final SearchFormStore searchComponentStateRepoParam,
        final RoutesAnalytics analyticsHolderParam) {
      // DoubleCheck.provider memoizes the value. The API is built from the base URL and Retrofit
      // factory on the first get() only, and checkNotNullFromProvides rejects a null result from
      // create.
      this.popularCitiesApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(PopularCitiesApi.Companion.create(baseUrlParam, retrofitFactoryParam)));
      // The store is built once per component. Its lambda reads popularCitiesApiProvider at that
      // moment, so the API is created along with the first store if it does not exist yet.
      this.searchContractProvider = DoubleCheck.provider(() -> new SearchRoutesStore(searchComponentStateRepoParam, popularCitiesApiProvider.get(), getLocalizationChangedStateUseCaseParam, analyticsHolderParam));
    }

    @Override
    public RoutesSearchStore getSearchContract() {
      // Every call on one component returns the same store. A second component from the factory
      // builds its own store and its own API.
      return searchContractProvider.get();
    }
  }
}

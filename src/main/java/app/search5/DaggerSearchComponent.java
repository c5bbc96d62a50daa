/*
 * Builds the search component's price map graph. factory() returns a Factory whose create checks
 * every argument for null and then returns a SearchComponentImpl. The impl wires four memoizing
 * providers: the API feeds the repository, and the repository feeds the map store together with
 * the localization supplier and the environment repository, while the data source stands alone.
 * Each getter reads one of these providers, so repeated calls on one component return the same
 * object.
 */
package app.search5;

import app.locale.LocaleSettingSupplier;
import app.search.form2.SearchFormStore;
import app.search.router.SearchFormRouter;
import baseurl.BaseUrl;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import environment.AppEnvironmentRepository;
import network.RetrofitFactory;
import pricemap.data.PriceMapDataSource;
import pricemap.domain.PriceMapRepository;
import pricemap2.PriceMapApi;
import search.listener.SearchCallback;
import service.PriceMapDataSourceImpl;
import service.PriceMapServiceImpl;
import service.PriceMapStore;

@DaggerGenerated
public final class DaggerSearchComponent {
  private DaggerSearchComponent() {
  }

  public static SearchComponent.SearchComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements SearchComponent.SearchComponentFactory {
    @Override
    public SearchComponent create(SearchFormStore searchFormStore,
        LocaleSettingSupplier getLocalizationStateUseCase,
        AppEnvironmentRepository appEnvironmentRepository, RetrofitFactory retrofitFactory,
        BaseUrl baseUrl, SearchCallback priceMapAnalytics) {
      // Each argument is checked before the graph exists, so a null fails at create time with a
      // NullPointerException, not later inside a provider.
      Preconditions.checkNotNull(searchFormStore);
      Preconditions.checkNotNull(getLocalizationStateUseCase);
      Preconditions.checkNotNull(appEnvironmentRepository);
      Preconditions.checkNotNull(retrofitFactory);
      Preconditions.checkNotNull(baseUrl);
      Preconditions.checkNotNull(priceMapAnalytics);
      return new SearchComponentImpl(getLocalizationStateUseCase, appEnvironmentRepository, retrofitFactory, baseUrl);
    }
  }

  private static final class SearchComponentImpl implements SearchComponent {
    private Provider<PriceMapApi> priceMapApiProvider;

    private Provider<PriceMapRepository> priceMapRepositoryProvider;

    private Provider<SearchFormRouter> mapStoreProvider;

    private Provider<PriceMapDataSource> priceMapDataSourceProvider;

    private SearchComponentImpl(LocaleSettingSupplier getLocalizationStateUseCaseParam,
        AppEnvironmentRepository appEnvironmentRepositoryParam,
        RetrofitFactory retrofitFactoryParam, BaseUrl baseUrlParam) {
      initialize(getLocalizationStateUseCaseParam, appEnvironmentRepositoryParam, retrofitFactoryParam, baseUrlParam);
    }

    private void initialize(final LocaleSettingSupplier getLocalizationStateUseCaseParam,
        final AppEnvironmentRepository appEnvironmentRepositoryParam,
        final RetrofitFactory retrofitFactoryParam, final BaseUrl baseUrlParam) {
      // DoubleCheck runs each lambda at most once per component and returns that first result
      // afterwards. The lambdas read the earlier provider fields when they first run, not when
      // they are assigned, so nothing is built until a getter is called. Example: a first
      // getMapStore() creates the API, then PriceMapServiceImpl, then PriceMapStore, and a later
      // getPriceMapAnalytics() returns that same PriceMapServiceImpl. checkNotNullFromProvides
      // turns a null from the module method into an exception instead of caching it.
      this.priceMapApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(PriceMapModule.Companion.createPriceMapRepository(baseUrlParam, retrofitFactoryParam)));
      this.priceMapRepositoryProvider = DoubleCheck.provider(() -> new PriceMapServiceImpl(priceMapApiProvider.get()));
      this.mapStoreProvider = DoubleCheck.provider(() -> new PriceMapStore(priceMapRepositoryProvider.get(), getLocalizationStateUseCaseParam, appEnvironmentRepositoryParam));
      // Needs no component inputs; it is built on the first getSearchFormStore() call and reused
      // after that.
      this.priceMapDataSourceProvider = DoubleCheck.provider(PriceMapDataSourceImpl::new);
    }

    @Override
    public PriceMapDataSource getSearchFormStore() {
      return priceMapDataSourceProvider.get();
    }

    @Override
    public SearchFormRouter getMapStore() {
      return mapStoreProvider.get();
    }

    @Override
    public PriceMapRepository getPriceMapAnalytics() {
      return priceMapRepositoryProvider.get();
    }
  }
}

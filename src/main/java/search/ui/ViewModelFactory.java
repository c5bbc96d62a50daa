/*
 * Builds SearchFiltersViewModel objects from six dependencies: a scheduler provider, a search
 * event handler, an app configuration repository, a search controller, a currency tool and a
 * transport category resolver. Providers are stored at construction and called only inside get, in
 * declaration order, and their results go straight to the view-model constructor. No instance is
 * kept, so each get returns a new view model. Whether dependencies are shared depends entirely on
 * the providers passed in.
 */
package search.ui;

import dagger.internal.Factory;
import app.filters.SearchController;
import app.config5.AppConfigRepo;
import app.resources3.SearchEventHandler;
import currency.CurrencyTool;
import javax.inject.Provider;
import search.transport.TransportCategoryResolver;

public final class ViewModelFactory implements Factory<SearchFiltersViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SearchEventHandler> searchEventHandlerProvider;

  private final Provider<AppConfigRepo> appConfigRepoProvider;

  private final Provider<SearchController> searchControllerProvider;

  private final Provider<CurrencyTool> currencyToolProvider;

  /**
   * Supplies a TransportCategoryResolver; match this field by its type, since its name does not
   * describe it.
   */
  private final Provider<TransportCategoryResolver> transportStateMapperProvider;

  public ViewModelFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<SearchEventHandler> searchEventHandlerProvider,
      Provider<AppConfigRepo> appConfigRepoProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<CurrencyTool> currencyToolProvider,
      Provider<TransportCategoryResolver> transportStateMapperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.searchEventHandlerProvider = searchEventHandlerProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
    this.searchControllerProvider = searchControllerProvider;
    this.currencyToolProvider = currencyToolProvider;
    this.transportStateMapperProvider = transportStateMapperProvider;
  }

  public static ViewModelFactory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<SearchEventHandler> searchEventHandlerProvider,
      Provider<AppConfigRepo> appConfigRepoProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<CurrencyTool> currencyToolProvider,
      Provider<TransportCategoryResolver> transportStateMapperProvider) {
    return new ViewModelFactory(
        schedulerProvider,
        searchEventHandlerProvider,
        appConfigRepoProvider,
        searchControllerProvider,
        currencyToolProvider,
        transportStateMapperProvider);
  }

  /**
   * Static path for callers with ready objects; the argument order must match the
   * SearchFiltersViewModel constructor.
   */
  public static SearchFiltersViewModel newInstance(SchedulerProvider schedulerProvider,
      SearchEventHandler searchEventHandler, AppConfigRepo appConfigRepo,
      SearchController searchController, CurrencyTool currencyTool,
      TransportCategoryResolver transportStateMapper) {
    return new SearchFiltersViewModel(schedulerProvider, searchEventHandler, appConfigRepo, searchController, currencyTool, transportStateMapper);
  }

  @Override
  public SearchFiltersViewModel get() {
    // If any provider throws, the view model is not built and the providers after it are not
    // called.
    return newInstance(
        schedulerProvider.get(),
        searchEventHandlerProvider.get(),
        appConfigRepoProvider.get(),
        searchControllerProvider.get(),
        currencyToolProvider.get(),
        transportStateMapperProvider.get());
  }
}

/*
 * Builds TravelGroupSizeViewModel for Dagger from four providers: a first search query source, a
 * travel group cabin updater, the search repository and an exception logger. get() resolves each
 * provider and passes the results to newInstance, the one place that calls the view model's
 * constructor. create is a static entry point that does the same as the constructor.
 */
package app.travel.ui;

import app.logging.ExceptionLogger;
import app.search3.FirstSearchQueryProvider;
import app.search3.TravelGroupCabinUpdater;
import dagger.internal.Factory;
import dagger.internal.Provider;
import search3.SearchRepository;

/**
 * Creates a new TravelGroupSizeViewModel on every get(); each provider is asked in constructor
 * order.
 */
public final class TravelGroupSizeViewModelFactory implements Factory<TravelGroupSizeViewModel> {
  /**
   * The fields hold the providers, not their values, so each dependency is resolved on every get()
   * rather than once when the factory is built.
   */
  private final Provider<FirstSearchQueryProvider> getSearchQueryProvider;

  private final Provider<TravelGroupCabinUpdater> setTravelGroupParamsProvider;

  private final Provider<SearchRepository> routerProvider;

  private final Provider<ExceptionLogger> errorLoggerProvider;

  public TravelGroupSizeViewModelFactory(Provider<FirstSearchQueryProvider> getSearchQueryProvider,
      Provider<TravelGroupCabinUpdater> setTravelGroupParamsProvider,
      Provider<SearchRepository> routerProvider, Provider<ExceptionLogger> errorLoggerProvider) {
    this.getSearchQueryProvider = getSearchQueryProvider;
    this.setTravelGroupParamsProvider = setTravelGroupParamsProvider;
    this.routerProvider = routerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public TravelGroupSizeViewModel get() {
    // The arguments must follow newInstance's parameter order; the four parameter types all
    // differ, so two swapped arguments would not compile.
    return newInstance(getSearchQueryProvider.get(), setTravelGroupParamsProvider.get(), routerProvider.get(), errorLoggerProvider.get());
  }

  public static TravelGroupSizeViewModelFactory create(
      Provider<FirstSearchQueryProvider> getSearchQueryProvider,
      Provider<TravelGroupCabinUpdater> setTravelGroupParamsProvider,
      Provider<SearchRepository> routerProvider, Provider<ExceptionLogger> errorLoggerProvider) {
    // Nothing is resolved here; the providers are first asked when get() runs.
    return new TravelGroupSizeViewModelFactory(getSearchQueryProvider, setTravelGroupParamsProvider, routerProvider, errorLoggerProvider);
  }

  public static TravelGroupSizeViewModel newInstance(FirstSearchQueryProvider getSearchQuery,
      TravelGroupCabinUpdater setTravelGroupParams, SearchRepository router,
      ExceptionLogger errorLogger) {
    // Builds the view model directly from ready values, so it can be called without any providers.
    return new TravelGroupSizeViewModel(getSearchQuery, setTravelGroupParams, router, errorLogger);
  }
}

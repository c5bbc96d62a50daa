/*
 * A Dagger Factory for the price chart presenter: it holds seven providers and turns them into
 * constructor arguments only when get() runs; create makes the factory and newInstance builds the
 * presenter from values already at hand.
 */
package pricechart;

import app.config5.AppConfigRepo;
import app.filters.SearchController;
import app.search3.SearchLauncher;
import app.search3.SearchQuerySetter;
import chart.mapper.ChartDateUiStateMapper;
import price.usecase.GetPriceChartState;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PriceChartPresenter on every get() over what its providers give.
 */
public final class PriceChartPresenterModule_Companion_ViewModelFactory implements Factory<pricechart.PriceChartPresenter> {
  /**
   * Provider<? extends T> lets a provider of any subtype of the dependency be passed in.
   */
  private final Provider<? extends SearchController> searchSessionProvider;

  private final Provider<? extends SearchLauncher> performSearchProvider;

  private final Provider<? extends SearchQuerySetter> setSearchQueryUseCaseProvider;

  private final Provider<? extends ChartDateUiStateMapper> chartDateUiStateMapperProvider;

  /**
   * This is not the class this factory builds: search.pricechart.PriceChartPresenter is a
   * different type with the same simple name, which is why both are written with their full
   * package.
   */
  private final Provider<? extends search.pricechart.PriceChartPresenter> priceChartAnalyticsProvider;

  private final Provider<? extends GetPriceChartState> getPriceChartStateProvider;

  private final Provider<? extends AppConfigRepo> configRepoProvider;

  /**
   * Only stores the providers, so making the factory resolves no dependency.
   */
  public PriceChartPresenterModule_Companion_ViewModelFactory(Provider<? extends SearchController> searchSessionProvider, Provider<? extends SearchLauncher> performSearchProvider, Provider<? extends SearchQuerySetter> setSearchQueryUseCaseProvider, Provider<? extends ChartDateUiStateMapper> chartDateUiStateMapperProvider, Provider<? extends search.pricechart.PriceChartPresenter> priceChartAnalyticsProvider, Provider<? extends GetPriceChartState> getPriceChartStateProvider, Provider<? extends AppConfigRepo> configRepoProvider) {
    this.searchSessionProvider = searchSessionProvider;
    this.performSearchProvider = performSearchProvider;
    this.setSearchQueryUseCaseProvider = setSearchQueryUseCaseProvider;
    this.chartDateUiStateMapperProvider = chartDateUiStateMapperProvider;
    this.priceChartAnalyticsProvider = priceChartAnalyticsProvider;
    this.getPriceChartStateProvider = getPriceChartStateProvider;
    this.configRepoProvider = configRepoProvider;
  }

  @Override
  public pricechart.PriceChartPresenter get() {
    // Each provider is asked once per call, in the order of the presenter's constructor
    // parameters; whether repeated calls get the same dependency objects depends on those
    // providers, but the presenter is always new.
    return newInstance(searchSessionProvider.get(), performSearchProvider.get(), setSearchQueryUseCaseProvider.get(), chartDateUiStateMapperProvider.get(), priceChartAnalyticsProvider.get(), getPriceChartStateProvider.get(), configRepoProvider.get());
  }

  /**
   * Same as the constructor; it gives callers a static way to make the factory.
   */
  public static PriceChartPresenterModule_Companion_ViewModelFactory create(Provider<? extends SearchController> searchSessionProvider, Provider<? extends SearchLauncher> performSearchProvider, Provider<? extends SearchQuerySetter> setSearchQueryUseCaseProvider, Provider<? extends ChartDateUiStateMapper> chartDateUiStateMapperProvider, Provider<? extends search.pricechart.PriceChartPresenter> priceChartAnalyticsProvider, Provider<? extends GetPriceChartState> getPriceChartStateProvider, Provider<? extends AppConfigRepo> configRepoProvider) {
    return new PriceChartPresenterModule_Companion_ViewModelFactory(searchSessionProvider, performSearchProvider, setSearchQueryUseCaseProvider, chartDateUiStateMapperProvider, priceChartAnalyticsProvider, getPriceChartStateProvider, configRepoProvider);
  }

  /**
   * Passes its arguments through unchanged and in the same order; no provider is involved.
   */
  public static pricechart.PriceChartPresenter newInstance(SearchController searchSession, SearchLauncher performSearch, SearchQuerySetter setSearchQueryUseCase, ChartDateUiStateMapper chartDateUiStateMapper, search.pricechart.PriceChartPresenter priceChartAnalytics, GetPriceChartState getPriceChartState, AppConfigRepo configRepo) {
    return new pricechart.PriceChartPresenter(searchSession, performSearch, setSearchQueryUseCase, chartDateUiStateMapper, priceChartAnalytics, getPriceChartState, configRepo);
  }
}

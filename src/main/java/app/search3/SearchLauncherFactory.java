/*
 * Builds SearchLauncher objects for Dagger from seven providers, one for each constructor argument
 * of SearchLauncher. On the instance path, get() asks every provider for a value and passes the
 * results to newInstance, which calls the constructor with them in the same order. create only
 * wraps the providers and asks none of them. Nothing is cached between calls, so any sharing of a
 * SearchLauncher or its dependencies comes from how the providers themselves are scoped.
 */
package app.search3;

import app.filters.SearchController;
import app.locale.LocaleSettingSupplier;
import app.locale2.Connectivity;
import dagger.internal.Factory;
import dagger.internal.Provider;
import search.history.SearchHistory;
import search.query.QueryResultFactory;
import search.query.SourcedQueryResultFactory;

/**
 * Creates a new SearchLauncher on every get(); each provider is asked in constructor order.
 */
public final class SearchLauncherFactory implements Factory<SearchLauncher> {
  /**
   * Providers are kept instead of values, so each get() obtains its dependencies at the moment of
   * the call and sees whatever the providers hand out then.
   */
  private final Provider<Connectivity> connectivityMonitorProvider;

  private final Provider<SearchFormStateProvider> getSearchFormStateProvider;

  private final Provider<SearchController> searchSessionProvider;

  private final Provider<SearchHistory> searchHistoryProvider;

  private final Provider<SourcedQueryResultFactory> analyticsProvider;

  private final Provider<QueryResultFactory> marketingProvider;

  private final Provider<LocaleSettingSupplier> getLocalizationStateUseCaseProvider;

  public SearchLauncherFactory(Provider<Connectivity> connectivityMonitorProvider, Provider<SearchFormStateProvider> getSearchFormStateProvider, Provider<SearchController> searchSessionProvider, Provider<SearchHistory> searchHistoryProvider, Provider<SourcedQueryResultFactory> analyticsProvider, Provider<QueryResultFactory> marketingProvider, Provider<LocaleSettingSupplier> getLocalizationStateUseCaseProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.getSearchFormStateProvider = getSearchFormStateProvider;
    this.searchSessionProvider = searchSessionProvider;
    this.searchHistoryProvider = searchHistoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingProvider = marketingProvider;
    this.getLocalizationStateUseCaseProvider = getLocalizationStateUseCaseProvider;
  }

  @Override
  public SearchLauncher get() {
    // Java evaluates arguments left to right, so the connectivity provider is asked first and the
    // localization provider last. A provider that throws stops the build before any later provider
    // is asked and before SearchLauncher is constructed.
    return newInstance(connectivityMonitorProvider.get(), getSearchFormStateProvider.get(), searchSessionProvider.get(), searchHistoryProvider.get(), analyticsProvider.get(), marketingProvider.get(), getLocalizationStateUseCaseProvider.get());
  }

  /**
   * Static entry used by generated components; it does no work beyond the constructor, so no
   * provider is asked here.
   */
  public static SearchLauncherFactory create(Provider<Connectivity> connectivityMonitorProvider, Provider<SearchFormStateProvider> getSearchFormStateProvider, Provider<SearchController> searchSessionProvider, Provider<SearchHistory> searchHistoryProvider, Provider<SourcedQueryResultFactory> analyticsProvider, Provider<QueryResultFactory> marketingProvider, Provider<LocaleSettingSupplier> getLocalizationStateUseCaseProvider) {
    return new SearchLauncherFactory(connectivityMonitorProvider, getSearchFormStateProvider, searchSessionProvider, searchHistoryProvider, analyticsProvider, marketingProvider, getLocalizationStateUseCaseProvider);
  }

  /**
   * Also usable directly when the caller already holds the seven values; the argument order must
   * match SearchLauncher's constructor exactly.
   */
  public static SearchLauncher newInstance(Connectivity connectivityMonitor, SearchFormStateProvider getSearchFormState, SearchController searchSession, SearchHistory searchHistory, SourcedQueryResultFactory analytics, QueryResultFactory marketing, LocaleSettingSupplier getLocalizationStateUseCase) {
    return new SearchLauncher(connectivityMonitor, getSearchFormState, searchSession, searchHistory, analytics, marketing, getLocalizationStateUseCase);
  }
}

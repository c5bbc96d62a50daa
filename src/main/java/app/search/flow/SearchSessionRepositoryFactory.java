/*
 * Supplies SearchSessionRepository instances from six providers. The constructor only stores them.
 * Each get() asks every provider once, left to right in constructor order, and passes the results
 * straight to the repository's constructor. The factory keeps no result between calls, so any
 * sharing of the filters holder, filter transform, session store, filter store, environment
 * repository or session id holder comes from how those providers are scoped, not from this class.
 */
package app.search.flow;

import app.filters.FilterStore;
import app.filters.FilterTransform;
import app.filters.FiltersHolder;
import app.search.impl.SearchSessionIdHolder;
import dagger.internal.Factory;
import environment.AppEnvironmentRepository;
import javax.inject.Provider;

/**
 * Builds a new SearchSessionRepository on every get(), each argument from its provider (the search
 * feature's graph, ComponentFactories).
 */
public final class SearchSessionRepositoryFactory implements Factory<SearchSessionRepository> {
  /**
   * Each field holds the provider for one repository argument. Their order matches the argument
   * order used in get() and create(), so keep all three in step when a dependency is added or
   * removed.
   */
  private final Provider<FiltersHolder> searchConfigProvider;

  private final Provider<FilterTransform> findRouteVariantsProvider;

  private final Provider<SearchSessionStore> sessionStateStoreProvider;

  private final Provider<FilterStore> filtersProvider;

  private final Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  private final Provider<SearchSessionIdHolder> analyticsSearchSessionHolderProvider;

  public SearchSessionRepositoryFactory(Provider<FiltersHolder> searchConfigProvider, Provider<FilterTransform> findRouteVariantsProvider, Provider<SearchSessionStore> sessionStateStoreProvider, Provider<FilterStore> filtersProvider, Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider, Provider<SearchSessionIdHolder> analyticsSearchSessionHolderProvider) {
    this.searchConfigProvider = searchConfigProvider;
    this.findRouteVariantsProvider = findRouteVariantsProvider;
    this.sessionStateStoreProvider = sessionStateStoreProvider;
    this.filtersProvider = filtersProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
    this.analyticsSearchSessionHolderProvider = analyticsSearchSessionHolderProvider;
  }

  @Override
  public SearchSessionRepository get() {
    // Providers are called left to right, so any provider with side effects on first use runs in
    // this order. If one throws, the later ones are not asked and no repository is built.
    return new SearchSessionRepository(searchConfigProvider.get(), findRouteVariantsProvider.get(), sessionStateStoreProvider.get(), filtersProvider.get(), appEnvironmentRepositoryProvider.get(), analyticsSearchSessionHolderProvider.get());
  }

  /**
   * Only wraps the providers and asks none of them. A missing or failing dependency therefore
   * shows up when get() runs, not when the factory is created.
   */
  public static SearchSessionRepositoryFactory create(Provider<FiltersHolder> searchConfigProvider, Provider<FilterTransform> findRouteVariantsProvider, Provider<SearchSessionStore> sessionStateStoreProvider, Provider<FilterStore> filtersProvider, Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider, Provider<SearchSessionIdHolder> analyticsSearchSessionHolderProvider) {
    return new SearchSessionRepositoryFactory(searchConfigProvider, findRouteVariantsProvider, sessionStateStoreProvider, filtersProvider, appEnvironmentRepositoryProvider, analyticsSearchSessionHolderProvider);
  }
}

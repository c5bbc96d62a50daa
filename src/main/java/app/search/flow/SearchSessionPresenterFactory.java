/*
 * Supplies SearchSessionPresenter instances to the dependency graph. get() asks the logger
 * provider first and the session store provider second, then passes both values to the constructor
 * in that order. Nothing is cached here, so whether two presenters share one store depends only on
 * how the store provider is scoped.
 */
package app.search.flow;

import app.logging.AppLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchSessionPresenter on every get(), each argument from its provider (the search
 * feature's graph, ComponentFactories).
 */
public final class SearchSessionPresenterFactory implements Factory<SearchSessionPresenter> {
  private final Provider<AppLogger> logProvider;

  private final Provider<SearchSessionStore> searchSessionStateStoreProvider;

  public SearchSessionPresenterFactory(Provider<AppLogger> logProvider, Provider<SearchSessionStore> searchSessionStateStoreProvider) {
    this.logProvider = logProvider;
    this.searchSessionStateStoreProvider = searchSessionStateStoreProvider;
  }

  @Override
  public SearchSessionPresenter get() {
    // A provider that throws makes get() throw before any presenter exists, and a store provider
    // that fails is never reached if the logger provider fails first.
    return new SearchSessionPresenter(logProvider.get(), searchSessionStateStoreProvider.get());
  }

  public static SearchSessionPresenterFactory create(Provider<AppLogger> logProvider, Provider<SearchSessionStore> searchSessionStateStoreProvider) {
    return new SearchSessionPresenterFactory(logProvider, searchSessionStateStoreProvider);
  }
}

package app.search.filter2;

import app.filters.SearchController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TrainFilterToggle on every get(), over the search session of its provider (the
 * search feature's graph, ComponentFactories).
 */
public final class TrainFilterToggleFactory implements Factory<TrainFilterToggle> {
  private final Provider<SearchController> searchSessionProvider;

  public TrainFilterToggleFactory(Provider<SearchController> searchSessionProvider) {
    this.searchSessionProvider = searchSessionProvider;
  }

  @Override
  public TrainFilterToggle get() {
    return new TrainFilterToggle(searchSessionProvider.get());
  }

  public static TrainFilterToggleFactory create(Provider<SearchController> searchSessionProvider) {
    return new TrainFilterToggleFactory(searchSessionProvider);
  }
}

/*
 * Adapts SearchComponentFactory to SuggestViewModel.Factory: create hands the screen to build, and
 * createFactoryProvider wraps one adapter in a Provider that returns that same instance on every
 * get.
 */
package app.inject.search;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import suggest.SuggestScreen;

public final class SearchComponentProvider implements SuggestViewModel.Factory {
  private final SearchComponentFactory component;

  /**
   * Package-private, so code outside this package gets an instance through createFactoryProvider.
   */
  SearchComponentProvider(SearchComponentFactory component) {
    this.component = component;
  }

  public static Provider<SuggestViewModel.Factory> createFactoryProvider(SearchComponentFactory component) {
    return InstanceFactory.create(new SearchComponentProvider(component));
  }

  @Override
  public SuggestViewModel create(SuggestScreen screen) {
    return component.build(screen);
  }
}

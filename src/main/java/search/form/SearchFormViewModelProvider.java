/*
 * Wraps the generated factory behind SearchFormViewModel.Factory; the static create wraps one
 * wrapper in an InstanceFactory, so the graph's provider returns that same wrapper each time.
 */
package search.form;

import app.screen.Screen;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * SearchFormViewModel.Factory over the generated factory: create(source) builds a view model for
 * that source.
 */
public final class SearchFormViewModelProvider implements SearchFormViewModel.Factory {
  private final SearchFormViewModelFactory delegateFactory;

  /**
   * Package-private, so code elsewhere goes through the static create.
   */
  SearchFormViewModelProvider(SearchFormViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchFormViewModel create(Screen source) {
    // Each call gives a new view model for this source.
    return delegateFactory.get(source);
  }

  public static Provider<SearchFormViewModel.Factory> create(
      SearchFormViewModelFactory delegateFactory) {
    return InstanceFactory.create(new SearchFormViewModelProvider(delegateFactory));
  }
}

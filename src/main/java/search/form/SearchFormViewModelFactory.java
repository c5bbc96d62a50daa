/*
 * Pairs a per-call Screen with a presenter taken from its provider, and builds the view model from
 * both.
 */
package search.form;

import app.screen.Screen;
import app.searchform2.SearchFormPresenter;
import dagger.internal.Provider;

/**
 * Creates SearchFormViewModels for the screen they are opened from; the presenter comes from the
 * provider at each creation.
 */
public final class SearchFormViewModelFactory {
  private final Provider<SearchFormPresenter> searchFormStateFacadeProvider;

  public SearchFormViewModelFactory(Provider<SearchFormPresenter> searchFormStateFacadeProvider) {
    this.searchFormStateFacadeProvider = searchFormStateFacadeProvider;
  }

  /**
   * The provider is asked anew on every call, so the source never reaches it.
   */
  public SearchFormViewModel get(Screen source) {
    return newInstance(source, searchFormStateFacadeProvider.get());
  }

  public static SearchFormViewModelFactory create(
      Provider<SearchFormPresenter> searchFormStateFacadeProvider) {
    return new SearchFormViewModelFactory(searchFormStateFacadeProvider);
  }

  /**
   * Builds the view model directly from a source and a presenter.
   */
  public static SearchFormViewModel newInstance(Screen source,
      SearchFormPresenter searchFormStateFacade) {
    return new SearchFormViewModel(source, searchFormStateFacade);
  }
}

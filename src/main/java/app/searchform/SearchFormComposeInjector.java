/*
 * Dagger members injector for SearchFormComposeFragment. injectMembers asks the provider for a
 * SearchFormViewModel.Factory on every call and writes it into the fragment through the static
 * helper. Generated code can also call that helper directly with a factory it already holds.
 */
package app.searchform;

import dagger.MembersInjector;
import dagger.internal.Provider;
import search.form.SearchFormViewModel;

/**
 * Sets the view-model factory of a SearchFormComposeFragment.
 */
public final class SearchFormComposeInjector implements MembersInjector<SearchFormComposeFragment> {
  private final Provider<SearchFormViewModel.Factory> searchFormViewModelFactoryProvider;

  public SearchFormComposeInjector(
      Provider<SearchFormViewModel.Factory> searchFormViewModelFactoryProvider) {
    this.searchFormViewModelFactoryProvider = searchFormViewModelFactoryProvider;
  }

  public static MembersInjector<SearchFormComposeFragment> create(
      Provider<SearchFormViewModel.Factory> searchFormViewModelFactoryProvider) {
    return new SearchFormComposeInjector(searchFormViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFormComposeFragment instance) {
    injectViewModelFactory(instance, searchFormViewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchFormComposeFragment instance,
      SearchFormViewModel.Factory searchFormViewModelFactory) {
    // A plain field assignment: the fragment keeps whatever the provider returned, and a second
    // injection replaces the earlier factory.
    instance.searchFormViewModelFactory = searchFormViewModelFactory;
  }
}

/*
 * Supplies a SearchFormStore from SearchFormModule.provideSearchFormApi, given a
 * SearchFormComponent. get() resolves the component on each call and delegates to the static
 * method.
 */
package app.di;

import app.search.form2.SearchFormStore;
import searchform.SearchFormComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchSessionFactory implements Factory<SearchFormStore> {
  private final Provider<SearchFormComponent> provider;

  public SearchSessionFactory(Provider<SearchFormComponent> provider) {
    this.provider = provider;
  }

  public static SearchSessionFactory create(Provider<SearchFormComponent> provider) {
    return new SearchSessionFactory(provider);
  }

  public static SearchFormStore provideSearchSession(SearchFormComponent searchFormComponent) {
    // A null store from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SearchFormModule.provideSearchFormApi(searchFormComponent));
  }

  @Override
  public SearchFormStore get() {
    return provideSearchSession(provider.get());
  }
}

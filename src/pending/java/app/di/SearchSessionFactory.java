package app.di;

import app.search.form2.SearchFormStore;
import searchform.SearchFormComponent;

public final class SearchSessionFactory implements af.d_2<SearchFormStore> {
  private final rh.a_2<SearchFormComponent> provider;

  public SearchSessionFactory(rh.a_2<SearchFormComponent> provider) {
    this.provider = provider;
  }

  public static SearchSessionFactory create(rh.a_2<SearchFormComponent> provider) {
    return new SearchSessionFactory(provider);
  }

  /**
   * The SearchFormStore is taken from SearchFormModule.provideSearchFormApi, so the
   * SearchFormComponent must resolve first.
   */
  public static SearchFormStore provideSearchSession(SearchFormComponent searchFormComponent) {
    return af.g_2.d(SearchFormModule.provideSearchFormApi(searchFormComponent));
  }

  @Override
  public SearchFormStore get() {
    // The component is requested again on every get().
    return provideSearchSession(provider.get());
  }
}

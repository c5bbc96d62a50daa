package app.di;

import pricemap.di.ComponentProvider;
import search.deps.SearchDependenciesImpl;

public final class CurrencyFactory implements af.d_2<ComponentProvider> {
  private final rh.a_2<SearchDependenciesImpl> provider;

  public CurrencyFactory(rh.a_2<SearchDependenciesImpl> provider) {
    this.provider = provider;
  }

  public static CurrencyFactory create(rh.a_2<SearchDependenciesImpl> provider) {
    return new CurrencyFactory(provider);
  }

  /**
   * The ComponentProvider comes from DepsModule.createTravelerDeps over the search dependencies.
   * The provider is consulted again on each get().
   */
  public static ComponentProvider provideCurrency(SearchDependenciesImpl searchDependenciesImpl) {
    return af.g_2.d(DepsModule.createTravelerDeps(searchDependenciesImpl));
  }

  @Override
  public ComponentProvider get() {
    return provideCurrency(provider.get());
  }
}

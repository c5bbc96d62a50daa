/*
 * Turns a SearchDependenciesImpl into a pricemap.di.ComponentProvider. get() fetches the
 * dependencies and passes them to the static method, which callers holding the dependencies can
 * also call directly.
 */
package app.di;

import pricemap.di.ComponentProvider;
import search.deps.SearchDependenciesImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CurrencyFactory implements Factory<ComponentProvider> {
  /**
   * A Provider rather than the value itself, so building the factory does not yet build the search
   * dependencies.
   */
  private final Provider<SearchDependenciesImpl> provider;

  public CurrencyFactory(Provider<SearchDependenciesImpl> provider) {
    this.provider = provider;
  }

  public static CurrencyFactory create(Provider<SearchDependenciesImpl> provider) {
    return new CurrencyFactory(provider);
  }

  /**
   * The ComponentProvider comes from DepsModule.provideTravelerDeps over the search dependencies.
   * The provider is consulted again on each get().
   */
  public static ComponentProvider provideCurrency(SearchDependenciesImpl searchDependenciesImpl) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DepsModule.provideTravelerDeps(searchDependenciesImpl));
  }

  @Override
  public ComponentProvider get() {
    return provideCurrency(provider.get());
  }
}

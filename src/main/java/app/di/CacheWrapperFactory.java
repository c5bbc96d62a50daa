/*
 * Supplies a CountryListProvider from LocalizationModule2.getLocalizationLanguages. get() fetches
 * the ContextProvider and delegates to the static method.
 */
package app.di;

import app.countries2.CountryListProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheWrapperFactory implements Factory<CountryListProvider> {
  /**
   * Stored as a Provider, so the context source is looked up only when get() runs, not at
   * construction.
   */
  private final Provider<app.localization.context.ContextProvider> provider;

  public CacheWrapperFactory(Provider<app.localization.context.ContextProvider> provider) {
    this.provider = provider;
  }

  public static CacheWrapperFactory create(Provider<app.localization.context.ContextProvider> provider) {
    return new CacheWrapperFactory(provider);
  }

  public static CountryListProvider provideCacheWrapper(app.localization.context.ContextProvider contextProvider) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationLanguages(contextProvider));
  }

  @Override
  public CountryListProvider get() {
    return provideCacheWrapper(provider.get());
  }
}

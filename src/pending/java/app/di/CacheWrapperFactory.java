package app.di;

import app.countries2.CountryListProvider;

public final class CacheWrapperFactory implements af.d_2<CountryListProvider> {
  private final rh.a_2<localization.ContextProvider> provider;

  public CacheWrapperFactory(rh.a_2<localization.ContextProvider> provider) {
    this.provider = provider;
  }

  public static CacheWrapperFactory create(rh.a_2<localization.ContextProvider> provider) {
    return new CacheWrapperFactory(provider);
  }

  /**
   * Yields the CountryListProvider that LocalizationModule2.getLocalizationLanguages returns for
   * the given context provider.
   */
  public static CountryListProvider provideCacheWrapper(localization.ContextProvider contextProvider) {
    return af.g_2.d(LocalizationModule2.getLocalizationLanguages(contextProvider));
  }

  @Override
  public CountryListProvider get() {
    return provideCacheWrapper(provider.get());
  }
}

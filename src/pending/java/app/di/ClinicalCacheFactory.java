package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * The constructor only stores the provider, so building this factory resolves nothing; the context
 * provider is read on each get().
 */
public final class ClinicalCacheFactory implements Factory<localization.country.CountryLocalization> {
  private final Provider<localization.ContextProvider> provider;

  public ClinicalCacheFactory(Provider<localization.ContextProvider> provider) {
    this.provider = provider;
  }

  public static ClinicalCacheFactory create(Provider<localization.ContextProvider> provider) {
    return new ClinicalCacheFactory(provider);
  }

  /**
   * Static so a caller can build the country localization from a context provider without a
   * factory instance.
   */
  public static localization.country.CountryLocalization provideCache(localization.ContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getCountryLocalization(contextProvider));
  }

  @Override
  public localization.country.CountryLocalization get() {
    return provideCache(provider.get());
  }
}

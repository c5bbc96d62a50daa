package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CacheEntryFactory implements Factory<localization.settings.LocalizationCurrencies> {
  private final Provider<localization.ContextProvider> provider;

  public CacheEntryFactory(Provider<localization.ContextProvider> provider) {
    this.provider = provider;
  }

  public static CacheEntryFactory create(Provider<localization.ContextProvider> provider) {
    return new CacheEntryFactory(provider);
  }

  /**
   * Yields LocalizationCurrencies from LocalizationModule2.getLocalizationCurrencies. The context
   * provider is asked again on every get().
   */
  public static localization.settings.LocalizationCurrencies provideCacheEntry(localization.ContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationCurrencies(contextProvider));
  }

  @Override
  public localization.settings.LocalizationCurrencies get() {
    return provideCacheEntry(provider.get());
  }
}

package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CacheKeyFactory implements Factory<localization.settings.LocalizationPreferences> {
  private final Provider<localization.ContextProvider> provider;

  public CacheKeyFactory(Provider<localization.ContextProvider> provider) {
    this.provider = provider;
  }

  public static CacheKeyFactory create(Provider<localization.ContextProvider> provider) {
    return new CacheKeyFactory(provider);
  }

  /**
   * Yields the LocalizationPreferences from LocalizationModule2.getLocalizationPreferences. Its
   * only input is the same context provider the other localization factories use.
   */
  public static localization.settings.LocalizationPreferences provideCacheKey(localization.ContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationPreferences(contextProvider));
  }

  @Override
  public localization.settings.LocalizationPreferences get() {
    return provideCacheKey(provider.get());
  }
}

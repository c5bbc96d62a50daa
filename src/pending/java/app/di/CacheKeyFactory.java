package app.di;

public final class CacheKeyFactory implements af.d_2<localization.settings.LocalizationPreferences> {
  private final rh.a_2<localization.ContextProvider> provider;

  public CacheKeyFactory(rh.a_2<localization.ContextProvider> provider) {
    this.provider = provider;
  }

  public static CacheKeyFactory create(rh.a_2<localization.ContextProvider> provider) {
    return new CacheKeyFactory(provider);
  }

  /**
   * Yields the LocalizationPreferences from LocalizationModule2.getLocalizationPreferences. Its
   * only input is the same context provider the other localization factories use.
   */
  public static localization.settings.LocalizationPreferences provideCacheKey(localization.ContextProvider contextProvider) {
    return af.g_2.d(LocalizationModule2.getLocalizationPreferences(contextProvider));
  }

  @Override
  public localization.settings.LocalizationPreferences get() {
    return provideCacheKey(provider.get());
  }
}

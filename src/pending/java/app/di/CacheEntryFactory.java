package app.di;

public final class CacheEntryFactory implements af.d_2<localization.settings.LocalizationCurrencies> {
  private final rh.a_2<localization.ContextProvider> provider;

  public CacheEntryFactory(rh.a_2<localization.ContextProvider> provider) {
    this.provider = provider;
  }

  public static CacheEntryFactory create(rh.a_2<localization.ContextProvider> provider) {
    return new CacheEntryFactory(provider);
  }

  /**
   * Yields LocalizationCurrencies from LocalizationModule2.getLocalizationCurrencies. The context
   * provider is asked again on every get().
   */
  public static localization.settings.LocalizationCurrencies provideCacheEntry(localization.ContextProvider contextProvider) {
    return af.g_2.d(LocalizationModule2.getLocalizationCurrencies(contextProvider));
  }

  @Override
  public localization.settings.LocalizationCurrencies get() {
    return provideCacheEntry(provider.get());
  }
}

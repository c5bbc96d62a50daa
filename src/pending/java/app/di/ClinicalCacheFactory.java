package app.di;

/**
 * The constructor only stores the provider, so building this factory resolves nothing; the context
 * provider is read on each get().
 */
public final class ClinicalCacheFactory implements af.d_2<localization.country.CountryLocalization> {
  private final rh.a_2<localization.ContextProvider> provider;

  public ClinicalCacheFactory(rh.a_2<localization.ContextProvider> provider) {
    this.provider = provider;
  }

  public static ClinicalCacheFactory create(rh.a_2<localization.ContextProvider> provider) {
    return new ClinicalCacheFactory(provider);
  }

  /**
   * Static so a caller can build the country localization from a context provider without a
   * factory instance.
   */
  public static localization.country.CountryLocalization provideCache(localization.ContextProvider contextProvider) {
    return af.g_2.d(LocalizationModule2.getCountryLocalization(contextProvider));
  }

  @Override
  public localization.country.CountryLocalization get() {
    return provideCache(provider.get());
  }
}

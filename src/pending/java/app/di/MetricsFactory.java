package app.di;

public final class MetricsFactory implements af.d_2<localization.format.LocalizationFormatter> {
  private final rh.a_2<localization.ContextProvider> provider;

  public MetricsFactory(rh.a_2<localization.ContextProvider> provider) {
    this.provider = provider;
  }

  public static MetricsFactory create(rh.a_2<localization.ContextProvider> provider) {
    return new MetricsFactory(provider);
  }

  /**
   * Yields the LocalizationFormatter from LocalizationModule2 for the given context provider; this
   * class keeps no result.
   */
  public static localization.format.LocalizationFormatter provideMetrics(localization.ContextProvider contextProvider) {
    return af.g_2.d(LocalizationModule2.getLocalizationFormatter(contextProvider));
  }

  @Override
  public localization.format.LocalizationFormatter get() {
    return provideMetrics(provider.get());
  }
}

package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MetricsFactory implements Factory<localization.format.LocalizationFormatter> {
  private final Provider<localization.ContextProvider> provider;

  public MetricsFactory(Provider<localization.ContextProvider> provider) {
    this.provider = provider;
  }

  public static MetricsFactory create(Provider<localization.ContextProvider> provider) {
    return new MetricsFactory(provider);
  }

  /**
   * Yields the LocalizationFormatter from LocalizationModule2 for the given context provider; this
   * class keeps no result.
   */
  public static localization.format.LocalizationFormatter provideMetrics(localization.ContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationFormatter(contextProvider));
  }

  @Override
  public localization.format.LocalizationFormatter get() {
    return provideMetrics(provider.get());
  }
}

/*
 * Supplies an app.countries2.Formatter from LocalizationModule2.getLocalizationFormatter. get()
 * resolves the ContextProvider on each call and delegates to the static method.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MetricsFactory implements Factory<app.countries2.Formatter> {
  private final Provider<app.localization.context.ContextProvider> provider;

  public MetricsFactory(Provider<app.localization.context.ContextProvider> provider) {
    this.provider = provider;
  }

  public static MetricsFactory create(Provider<app.localization.context.ContextProvider> provider) {
    return new MetricsFactory(provider);
  }

  public static app.countries2.Formatter provideMetrics(app.localization.context.ContextProvider contextProvider) {
    // A null formatter from the module becomes a NullPointerException, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationFormatter(contextProvider));
  }

  @Override
  public app.countries2.Formatter get() {
    return provideMetrics(provider.get());
  }
}

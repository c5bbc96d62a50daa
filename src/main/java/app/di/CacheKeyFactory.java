/*
 * Supplies an app.countries2.CurrencyProvider from LocalizationModule2.getLocalizationPreferences,
 * fed with the ContextProvider that get() resolves on every call. No result is kept between calls.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CacheKeyFactory implements Factory<app.countries2.CurrencyProvider> {
  private final Provider<app.localization.context.ContextProvider> provider;

  public CacheKeyFactory(Provider<app.localization.context.ContextProvider> provider) {
    this.provider = provider;
  }

  public static CacheKeyFactory create(Provider<app.localization.context.ContextProvider> provider) {
    return new CacheKeyFactory(provider);
  }

  public static app.countries2.CurrencyProvider provideCacheKey(app.localization.context.ContextProvider contextProvider) {
    // A null module result is rejected with a NullPointerException, so get() either returns a
    // value or throws.
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationPreferences(contextProvider));
  }

  @Override
  public app.countries2.CurrencyProvider get() {
    return provideCacheKey(provider.get());
  }
}

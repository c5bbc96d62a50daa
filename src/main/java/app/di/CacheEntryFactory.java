/*
 * Supplies an app.countries2.CurrencyList from LocalizationModule2.getLocalizationCurrencies. This
 * class keeps no instance, so each get() looks up the ContextProvider again and repeats the module
 * call.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CacheEntryFactory implements Factory<app.countries2.CurrencyList> {
  /**
   * Held as a Provider so the ContextProvider is fetched only when get() runs, not when the
   * factory is built.
   */
  private final Provider<app.localization.context.ContextProvider> provider;

  public CacheEntryFactory(Provider<app.localization.context.ContextProvider> provider) {
    this.provider = provider;
  }

  public static CacheEntryFactory create(Provider<app.localization.context.ContextProvider> provider) {
    return new CacheEntryFactory(provider);
  }

  public static app.countries2.CurrencyList provideCacheEntry(app.localization.context.ContextProvider contextProvider) {
    // A null from the module becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationCurrencies(contextProvider));
  }

  @Override
  public app.countries2.CurrencyList get() {
    return provideCacheEntry(provider.get());
  }
}

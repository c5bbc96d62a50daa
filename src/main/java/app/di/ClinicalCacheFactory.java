/*
 * Supplies an app.countries2.CountryLocalization from LocalizationModule2.getCountryLocalization.
 * get() resolves the ContextProvider on every call and passes it to the static method, which keeps
 * nothing.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ClinicalCacheFactory implements Factory<app.countries2.CountryLocalization> {
  private final Provider<app.localization.context.ContextProvider> provider;

  public ClinicalCacheFactory(Provider<app.localization.context.ContextProvider> provider) {
    this.provider = provider;
  }

  public static ClinicalCacheFactory create(Provider<app.localization.context.ContextProvider> provider) {
    return new ClinicalCacheFactory(provider);
  }

  public static app.countries2.CountryLocalization provideCache(app.localization.context.ContextProvider contextProvider) {
    // The module result is checked for null, and a NullPointerException is thrown rather than a
    // null being returned.
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getCountryLocalization(contextProvider));
  }

  @Override
  public app.countries2.CountryLocalization get() {
    return provideCache(provider.get());
  }
}

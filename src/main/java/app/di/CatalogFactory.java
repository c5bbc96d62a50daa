/*
 * Resolves the ContextProvider only when get is called and throws NullPointerException if
 * LocalizationModule2.getLocalizationSettings returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.localization.context.ContextProvider;
import javax.inject.Provider;
import app.locale4.LocaleStore;

/**
 * Binds LocaleStore from LocalizationModule2.getLocalizationSettings and the ContextProvider.
 */
public final class CatalogFactory implements Factory<LocaleStore> {
  private final Provider<ContextProvider> clientProvider;

  public CatalogFactory(Provider<ContextProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public LocaleStore get() {
    return provideCatalog(clientProvider.get());
  }

  public static CatalogFactory create(Provider<ContextProvider> clientProvider) {
    return new CatalogFactory(clientProvider);
  }

  public static LocaleStore provideCatalog(ContextProvider client) {
    // Nothing is cached here, so every get call asks LocalizationModule2 again; any sharing of the
    // LocaleStore comes from that method or from scoping outside this factory.
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationSettings(client));
  }
}

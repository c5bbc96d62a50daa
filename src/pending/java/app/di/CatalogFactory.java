package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import appcontext.ContextProvider;
import javax.inject.Provider;
import citizenship.Catalog;

/**
 * Binds Catalog from LocalizationModule2.getLocalizationSettings and the ContextProvider.
 */
public final class CatalogFactory implements Factory<Catalog> {
  private final Provider<ContextProvider> clientProvider;

  public CatalogFactory(Provider<ContextProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Catalog get() {
    // The ContextProvider is read again on each call.
    return provideCatalog(clientProvider.get());
  }

  public static CatalogFactory create(Provider<ContextProvider> clientProvider) {
    return new CatalogFactory(clientProvider);
  }

  public static Catalog provideCatalog(ContextProvider client) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationSettings(client));
  }
}

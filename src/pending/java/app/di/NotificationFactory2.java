package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import localestore.ContextProvider;
import localizationdata.LocalizationRepository;
import dagger.internal.Preconditions;

/**
 * Supplies the LocalizationRepository that LocalizationModule2 derives from the ContextProvider.
 * The store is requested from its provider each time get() runs.
 */
public final class NotificationFactory2 implements Factory<LocalizationRepository> {
  private final Provider<ContextProvider> storeProvider;

  public NotificationFactory2(Provider<ContextProvider> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LocalizationRepository get() {
    return provide(storeProvider.get());
  }

  public static NotificationFactory2 create(Provider<ContextProvider> storeProvider) {
    return new NotificationFactory2(storeProvider);
  }

  public static LocalizationRepository provide(ContextProvider store) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationRepository(store));
  }
}

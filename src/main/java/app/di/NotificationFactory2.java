package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.localization.context.ContextProvider;
import app.countries2.LocalizationSource;
import dagger.internal.Preconditions;

/**
 * Supplies the LocalizationSource that LocalizationModule2 derives from the ContextProvider.
 * The store is requested from its provider each time get() runs.
 */
public final class NotificationFactory2 implements Factory<LocalizationSource> {
  private final Provider<ContextProvider> storeProvider;

  public NotificationFactory2(Provider<ContextProvider> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LocalizationSource get() {
    return provide(storeProvider.get());
  }

  public static NotificationFactory2 create(Provider<ContextProvider> storeProvider) {
    return new NotificationFactory2(storeProvider);
  }

  public static LocalizationSource provide(ContextProvider store) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationSource(store));
  }
}

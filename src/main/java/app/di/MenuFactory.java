/*
 * Derives a LocalizationSettingSupplier from a ContextProvider through
 * LocalizationModule2.getLocalizationChangedState. NavigationFactory, NotificationFactory2 and
 * ProfileFactory read the same ContextProvider type through other LocalizationModule2 getters. The
 * provider is resolved anew on each get() call, and a null result throws.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.localization.context.ContextProvider;
import app.locale.LocalizationSettingSupplier;
import dagger.internal.Preconditions;

public final class MenuFactory implements Factory<LocalizationSettingSupplier> {
  private final Provider<ContextProvider> storeProvider;

  public MenuFactory(Provider<ContextProvider> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LocalizationSettingSupplier get() {
    return provide(storeProvider.get());
  }

  public static MenuFactory create(Provider<ContextProvider> storeProvider) {
    return new MenuFactory(storeProvider);
  }

  public static LocalizationSettingSupplier provide(ContextProvider store) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationChangedState(store));
  }
}

/*
 * Derives the LocaleSettingSupplier from a ContextProvider via
 * LocalizationModule2.getLocalizationStateUseCase. That type feeds PaymentFactory2, BillingFactory
 * and ItineraryFactory in this package. Each get() re-resolves the ContextProvider, and a null
 * result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.localization.context.ContextProvider;
import app.locale.LocaleSettingSupplier;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<LocaleSettingSupplier> {
  private final Provider<ContextProvider> storeProvider;

  public ProfileFactory(Provider<ContextProvider> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LocaleSettingSupplier get() {
    return provide(storeProvider.get());
  }

  public static ProfileFactory create(Provider<ContextProvider> storeProvider) {
    return new ProfileFactory(storeProvider);
  }

  public static LocaleSettingSupplier provide(ContextProvider store) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationStateUseCase(store));
  }
}

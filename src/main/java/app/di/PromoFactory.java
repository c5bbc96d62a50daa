/*
 * Supplies a GetSystemLocaleUseCase from LocalizationModule2.getLocalizationLabels for a
 * ContextProvider, resolving that provider on each get call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.system.GetSystemLocaleUseCase;
import app.localization.context.ContextProvider;
import javax.inject.Provider;

public final class PromoFactory implements Factory<GetSystemLocaleUseCase> {
  private final Provider<ContextProvider> clientProvider;

  public PromoFactory(Provider<ContextProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public GetSystemLocaleUseCase get() {
    return providePromo(clientProvider.get());
  }

  public static PromoFactory create(Provider<ContextProvider> clientProvider) {
    return new PromoFactory(clientProvider);
  }

  public static GetSystemLocaleUseCase providePromo(ContextProvider client) {
    // A null from getLocalizationLabels is reported as NullPointerException; nothing is cached, so
    // every get call asks LocalizationModule2 again.
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationLabels(client));
  }
}

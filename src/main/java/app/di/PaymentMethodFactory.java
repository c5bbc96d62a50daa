/*
 * Provides a GetPriorityCitizenshipsUseCase taken from
 * LocalizationModule2.getLocalizationRepository for a ContextProvider. The ContextProvider is
 * resolved only when get runs, and the returned object is null-checked but not cached.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.localization.context.ContextProvider;
import javax.inject.Provider;
import citizenshipdata.GetPriorityCitizenshipsUseCase;

public final class PaymentMethodFactory implements Factory<GetPriorityCitizenshipsUseCase> {
  private final Provider<ContextProvider> clientProvider;

  public PaymentMethodFactory(Provider<ContextProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public GetPriorityCitizenshipsUseCase get() {
    return providePaymentMethod(clientProvider.get());
  }

  public static PaymentMethodFactory create(Provider<ContextProvider> clientProvider) {
    return new PaymentMethodFactory(clientProvider);
  }

  public static GetPriorityCitizenshipsUseCase providePaymentMethod(ContextProvider client) {
    // This takes the same ContextProvider input as the other LocalizationModule2 bindings in this
    // package, and each get call invokes getLocalizationRepository again.
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationRepository(client));
  }
}

/*
 * Dagger factory deriving an IsCurrencyAvailableUseCase from the ContextProvider made by
 * HttpClientFactory, via LocalizationModule2.getLocalizationCache. The ContextProvider is pulled
 * from its Provider on each get() and passed on unchecked; only the returned value is
 * null-checked, with NullPointerException on null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.localization.context.ContextProvider;
import app.countries2.IsCurrencyAvailableUseCase;
import javax.inject.Provider;

public final class GatewayClientFactory implements Factory<IsCurrencyAvailableUseCase> {

    private final Provider<ContextProvider> contextProviderProvider;

    public GatewayClientFactory(Provider<ContextProvider> provider) {
        contextProviderProvider = provider;
    }

    public static GatewayClientFactory create(Provider<ContextProvider> contextProviderProvider) {
        return new GatewayClientFactory(contextProviderProvider);
    }

    @Override
    public IsCurrencyAvailableUseCase get() {
        return provide(contextProviderProvider.get());
    }

    public static IsCurrencyAvailableUseCase provide(ContextProvider factory) {
        return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationCache(factory));
    }
}

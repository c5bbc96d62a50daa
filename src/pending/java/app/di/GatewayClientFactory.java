package app.di;

import af.d_2;
import af.g_2;
import localization.ContextProvider;
import localization.domain.IsCurrencyAvailableUseCase;
import rh.a_2;

/**
 * Produces IsCurrencyAvailableUseCase through LocalizationModule2.getLocalizationCache. The
 * ContextProvider is read at get() time, never in the constructor.
 */
public final class GatewayClientFactory implements d_2<IsCurrencyAvailableUseCase> {

    private final a_2<ContextProvider> contextProviderProvider;

    public GatewayClientFactory(a_2<ContextProvider> provider) {
        contextProviderProvider = provider;
    }

    public static GatewayClientFactory create(a_2<ContextProvider> contextProviderProvider) {
        return new GatewayClientFactory(contextProviderProvider);
    }

    @Override
    public IsCurrencyAvailableUseCase get() {
        return provide(contextProviderProvider.get());
    }

    public static IsCurrencyAvailableUseCase provide(ContextProvider factory) {
        return g_2.d(LocalizationModule2.getLocalizationCache(factory));
    }
}

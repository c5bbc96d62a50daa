package app.di;

import af.d_2;
import af.g_2;
import localization.ContextProvider;
import localization.domain.LocalizationConfig;
import rh.a_2;

/**
 * Supplies LocalizationConfig from a ContextProvider, the type HttpClientFactory produces. The
 * provider is queried only when get() is called.
 */
public final class ClientFactory2 implements d_2<LocalizationConfig> {

    private final a_2<ContextProvider> contextProviderProvider;

    public ClientFactory2(a_2<ContextProvider> contextProviderProvider) {
        this.contextProviderProvider = contextProviderProvider;
    }

    public static ClientFactory2 create(a_2<ContextProvider> contextProviderProvider) {
        return new ClientFactory2(contextProviderProvider);
    }

    @Override
    public LocalizationConfig get() {
        return provide(contextProviderProvider.get());
    }

    public static LocalizationConfig provide(ContextProvider factory) {
        return g_2.d(LocalizationModule2.getLocalizationConfig(factory));
    }
}

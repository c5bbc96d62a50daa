package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import localization.ContextProvider;
import localization.domain.LocalizationConfig;
import javax.inject.Provider;

/**
 * Supplies LocalizationConfig from a ContextProvider, the type HttpClientFactory produces. The
 * provider is queried only when get() is called.
 */
public final class ClientFactory2 implements Factory<LocalizationConfig> {

    private final Provider<ContextProvider> contextProviderProvider;

    public ClientFactory2(Provider<ContextProvider> contextProviderProvider) {
        this.contextProviderProvider = contextProviderProvider;
    }

    public static ClientFactory2 create(Provider<ContextProvider> contextProviderProvider) {
        return new ClientFactory2(contextProviderProvider);
    }

    @Override
    public LocalizationConfig get() {
        return provide(contextProviderProvider.get());
    }

    public static LocalizationConfig provide(ContextProvider factory) {
        return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationConfig(factory));
    }
}

/*
 * Dagger factory whose result comes from LocalizationModule2.getLocalizationConfig and is
 * null-checked by Dagger's Preconditions.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.localization.context.ContextProvider;
import app.locale4.RegionRules;
import javax.inject.Provider;

/**
 * Supplies RegionRules from a ContextProvider, the type HttpClientFactory produces. The
 * provider is queried only when get() is called.
 */
public final class ClientFactory2 implements Factory<RegionRules> {

    private final Provider<ContextProvider> contextProviderProvider;

    public ClientFactory2(Provider<ContextProvider> contextProviderProvider) {
        this.contextProviderProvider = contextProviderProvider;
    }

    public static ClientFactory2 create(Provider<ContextProvider> contextProviderProvider) {
        return new ClientFactory2(contextProviderProvider);
    }

    @Override
    public RegionRules get() {
        return provide(contextProviderProvider.get());
    }

    /**
     * Shares its single input type with AnalyticsFactory and GatewayClientFactory, which call
     * other LocalizationModule2 methods on a ContextProvider; a null input is passed through
     * unchecked.
     */
    public static RegionRules provide(ContextProvider factory) {
        return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationConfig(factory));
    }
}

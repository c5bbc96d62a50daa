/*
 * Dagger factory that assembles a RemoteConfigSource through NetworkModule.provideConfigDataSource
 * from a RetrofitFactory, a BaseUrlProvider and two mappers over config responses, one mapping to
 * a request and one to a params map. All four dependencies are held as Providers and resolved only
 * when get() runs, left to right in declaration order; if one throws, the later ones are not
 * resolved. The static provide can also be called directly with ready instances.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToParamsMapMapper;
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToRequestMapper;
import app.settings2.RemoteConfigSource;
import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import javax.inject.Provider;

public final class ConfigFactory3 implements Factory<RemoteConfigSource> {

    private final Provider<RetrofitFactory> retrofitFactoryProvider;
    /**
     * Four factories in this package produce BaseUrlProvider; this class depends only on the type
     * and uses whichever Provider it is given.
     */
    private final Provider<BaseUrlProvider> baseUrlProviderProvider;
    private final Provider<ConfigResponseToRequestMapper> requestMapperProvider;
    private final Provider<ConfigResponseToParamsMapMapper> paramsMapMapperProvider;

    public ConfigFactory3(Provider<RetrofitFactory> retrofitFactoryProvider, Provider<BaseUrlProvider> baseUrlProviderProvider,
            Provider<ConfigResponseToRequestMapper> requestMapperProvider,
            Provider<ConfigResponseToParamsMapMapper> paramsMapMapperProvider) {
        this.retrofitFactoryProvider = retrofitFactoryProvider;
        this.baseUrlProviderProvider = baseUrlProviderProvider;
        this.requestMapperProvider = requestMapperProvider;
        this.paramsMapMapperProvider = paramsMapMapperProvider;
    }

    public static ConfigFactory3 create(Provider<RetrofitFactory> retrofitFactoryProvider,
            Provider<BaseUrlProvider> baseUrlProviderProvider, Provider<ConfigResponseToRequestMapper> requestMapperProvider,
            Provider<ConfigResponseToParamsMapMapper> paramsMapMapperProvider) {
        return new ConfigFactory3(retrofitFactoryProvider, baseUrlProviderProvider, requestMapperProvider,
                paramsMapMapperProvider);
    }

    @Override
    public RemoteConfigSource get() {
        return provide(this.retrofitFactoryProvider.get(), this.baseUrlProviderProvider.get(),
                this.requestMapperProvider.get(), this.paramsMapMapperProvider.get());
    }

    /**
     * Arguments reach NetworkModule unchanged and unchecked; only its result is null-checked,
     * raising NullPointerException on null.
     */
    public static RemoteConfigSource provide(RetrofitFactory retrofitFactory, BaseUrlProvider baseUrlProvider,
            ConfigResponseToRequestMapper configResponseToRequestMapper, ConfigResponseToParamsMapMapper configResponseToParamsMapMapper) {
        return Preconditions.checkNotNullFromProvides(
                NetworkModule.provideConfigDataSource(retrofitFactory, baseUrlProvider, configResponseToRequestMapper,
                        configResponseToParamsMapMapper));
    }
}

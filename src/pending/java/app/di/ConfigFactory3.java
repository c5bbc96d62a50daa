package app.di;

import af.d_2;
import af.g_2;
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToParamsMapMapper;
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToRequestMapper;
import app.settings2.RemoteConfigSource;
import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import rh.a_2;

/**
 * Builds RemoteConfigSource through NetworkModule.provideConfigDataSource from a RetrofitFactory,
 * a BaseUrlProvider and two config response mappers.
 */
public final class ConfigFactory3 implements d_2<RemoteConfigSource> {

    private final a_2<RetrofitFactory> retrofitFactoryProvider;
    private final a_2<BaseUrlProvider> baseUrlProviderProvider;
    private final a_2<ConfigResponseToRequestMapper> requestMapperProvider;
    private final a_2<ConfigResponseToParamsMapMapper> paramsMapMapperProvider;

    public ConfigFactory3(a_2<RetrofitFactory> retrofitFactoryProvider, a_2<BaseUrlProvider> baseUrlProviderProvider,
            a_2<ConfigResponseToRequestMapper> requestMapperProvider,
            a_2<ConfigResponseToParamsMapMapper> paramsMapMapperProvider) {
        this.retrofitFactoryProvider = retrofitFactoryProvider;
        this.baseUrlProviderProvider = baseUrlProviderProvider;
        this.requestMapperProvider = requestMapperProvider;
        this.paramsMapMapperProvider = paramsMapMapperProvider;
    }

    public static ConfigFactory3 create(a_2<RetrofitFactory> retrofitFactoryProvider,
            a_2<BaseUrlProvider> baseUrlProviderProvider, a_2<ConfigResponseToRequestMapper> requestMapperProvider,
            a_2<ConfigResponseToParamsMapMapper> paramsMapMapperProvider) {
        return new ConfigFactory3(retrofitFactoryProvider, baseUrlProviderProvider, requestMapperProvider,
                paramsMapMapperProvider);
    }

    @Override
    public RemoteConfigSource get() {
        // Providers are queried in declaration order: Retrofit factory, base URL provider, request
        // mapper, params-map mapper. The two mapper types differ, so swapping them fails to
        // compile.
        return provide(this.retrofitFactoryProvider.get(), this.baseUrlProviderProvider.get(),
                this.requestMapperProvider.get(), this.paramsMapMapperProvider.get());
    }

    public static RemoteConfigSource provide(RetrofitFactory retrofitFactory, BaseUrlProvider baseUrlProvider,
            ConfigResponseToRequestMapper configResponseToRequestMapper, ConfigResponseToParamsMapMapper configResponseToParamsMapMapper) {
        return g_2.d(
                NetworkModule.provideConfigDataSource(retrofitFactory, baseUrlProvider, configResponseToRequestMapper,
                        configResponseToParamsMapMapper));
    }
}

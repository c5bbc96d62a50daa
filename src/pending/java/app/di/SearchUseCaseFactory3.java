package app.di;

import af.d_2;
import af.g_2;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import rh.a_2;

/**
 * BaseUrlProvider for the new search. It takes the same three inputs as the other BaseUrlProvider
 * factories; only createNewSearchHostProvider differs.
 */
public final class SearchUseCaseFactory3 implements d_2<BaseUrlProvider> {

    private final a_2<BaseUrlConfig> baseUrlConfigProvider;
    private final a_2<HostKeeper> hostKeeperProvider;
    private final a_2<AppEnvironmentRepository> environmentProvider;

    public SearchUseCaseFactory3(a_2<BaseUrlConfig> baseUrlConfigProvider, a_2<HostKeeper> hostKeeperProvider,
            a_2<AppEnvironmentRepository> environmentProvider) {
        this.baseUrlConfigProvider = baseUrlConfigProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentProvider = environmentProvider;
    }

    public static SearchUseCaseFactory3 create(a_2<BaseUrlConfig> baseUrlConfigProvider,
            a_2<HostKeeper> hostKeeperProvider, a_2<AppEnvironmentRepository> environmentProvider) {
        return new SearchUseCaseFactory3(baseUrlConfigProvider, hostKeeperProvider, environmentProvider);
    }

    @Override
    public BaseUrlProvider get() {
        // Copying the fields into locals changes nothing here. The providers are still queried
        // config, host keeper, environment, in that order.
        a_2<BaseUrlConfig> config = this.baseUrlConfigProvider;
        a_2<HostKeeper> hostKeeper = this.hostKeeperProvider;
        a_2<AppEnvironmentRepository> environment = this.environmentProvider;
        return provide(config.get(), hostKeeper.get(), environment.get());
    }

    public static BaseUrlProvider provide(BaseUrlConfig baseUrlConfig, HostKeeper hostKeeper,
            AppEnvironmentRepository componentProvider) {
        return g_2.d(
                HostProviders.createNewSearchHostProvider(baseUrlConfig, hostKeeper, componentProvider));
    }
}

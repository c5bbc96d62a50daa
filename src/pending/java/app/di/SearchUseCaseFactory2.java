package app.di;

import af.d_2;
import af.g_2;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import rh.a_2;

/**
 * BaseUrlProvider for the railway seats map. It takes the same inputs as the other BaseUrlProvider
 * factories; only createRailwaySeatsMapHostProvider differs.
 */
public final class SearchUseCaseFactory2 implements d_2<BaseUrlProvider> {

    private final a_2<BaseUrlConfig> baseUrlConfigProvider;
    private final a_2<HostKeeper> hostKeeperProvider;
    private final a_2<AppEnvironmentRepository> environmentProvider;

    public SearchUseCaseFactory2(a_2<BaseUrlConfig> baseUrlConfigProvider, a_2<HostKeeper> hostKeeperProvider,
            a_2<AppEnvironmentRepository> environmentProvider) {
        this.baseUrlConfigProvider = baseUrlConfigProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentProvider = environmentProvider;
    }

    public static SearchUseCaseFactory2 create(a_2<BaseUrlConfig> baseUrlConfigProvider,
            a_2<HostKeeper> hostKeeperProvider, a_2<AppEnvironmentRepository> environmentProvider) {
        return new SearchUseCaseFactory2(baseUrlConfigProvider, hostKeeperProvider, environmentProvider);
    }

    @Override
    public BaseUrlProvider get() {
        // Left-to-right evaluation resolves the base URL config, then the host keeper, then the
        // environment, matching provide()'s parameters.
        return provide(this.baseUrlConfigProvider.get(), this.hostKeeperProvider.get(), this.environmentProvider.get());
    }

    public static BaseUrlProvider provide(BaseUrlConfig baseUrlConfig, HostKeeper hostKeeper,
            AppEnvironmentRepository componentProvider) {
        return g_2.d(
                HostProviders.createRailwaySeatsMapHostProvider(baseUrlConfig, hostKeeper, componentProvider));
    }
}

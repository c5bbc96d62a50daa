/*
 * Dagger factory producing a BaseUrlProvider via HostProviders.createRailwaySeatsMapHostProvider
 * from a BaseUrlConfig, a HostKeeper and an AppEnvironmentRepository. get() resolves them in that
 * order on every call and passes them to provide, which adds only a NullPointerException check on
 * the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import javax.inject.Provider;

public final class SearchUseCaseFactory2 implements Factory<BaseUrlProvider> {

    private final Provider<BaseUrlConfig> baseUrlConfigProvider;
    /**
     * HostKeeper is what CacheUseCaseFactory produces from its own BaseUrlConfig and
     * AppEnvironmentRepository inputs, so this class sees those two types both directly and
     * through the host keeper.
     */
    private final Provider<HostKeeper> hostKeeperProvider;
    private final Provider<AppEnvironmentRepository> environmentProvider;

    public SearchUseCaseFactory2(Provider<BaseUrlConfig> baseUrlConfigProvider, Provider<HostKeeper> hostKeeperProvider,
            Provider<AppEnvironmentRepository> environmentProvider) {
        this.baseUrlConfigProvider = baseUrlConfigProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentProvider = environmentProvider;
    }

    public static SearchUseCaseFactory2 create(Provider<BaseUrlConfig> baseUrlConfigProvider,
            Provider<HostKeeper> hostKeeperProvider, Provider<AppEnvironmentRepository> environmentProvider) {
        return new SearchUseCaseFactory2(baseUrlConfigProvider, hostKeeperProvider, environmentProvider);
    }

    @Override
    public BaseUrlProvider get() {
        return provide(this.baseUrlConfigProvider.get(), this.hostKeeperProvider.get(), this.environmentProvider.get());
    }

    public static BaseUrlProvider provide(BaseUrlConfig baseUrlConfig, HostKeeper hostKeeper,
            AppEnvironmentRepository componentProvider) {
        return Preconditions.checkNotNullFromProvides(
                HostProviders.createRailwaySeatsMapHostProvider(baseUrlConfig, hostKeeper, componentProvider));
    }
}

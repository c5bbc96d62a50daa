/*
 * Dagger factory producing a BaseUrlProvider through HostProviders.createBraraRiaHostProvider from
 * a BaseUrlConfig, the HostKeeper from CacheUseCaseFactory and an AppEnvironmentRepository. Its
 * inputs, fields and flow match ChartUseCaseFactory, SearchUseCaseFactory2 and
 * SearchUseCaseFactory3, and only the HostProviders method differs, so changing one of these
 * classes leaves the others as they are.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import javax.inject.Provider;

public final class SearchUseCaseFactory implements Factory<BaseUrlProvider> {

    private final Provider<BaseUrlConfig> baseUrlConfigProvider;
    private final Provider<HostKeeper> hostKeeperProvider;
    private final Provider<AppEnvironmentRepository> environmentProvider;

    public SearchUseCaseFactory(Provider<BaseUrlConfig> baseUrlConfigProvider, Provider<HostKeeper> hostKeeperProvider,
            Provider<AppEnvironmentRepository> environmentProvider) {
        this.baseUrlConfigProvider = baseUrlConfigProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentProvider = environmentProvider;
    }

    public static SearchUseCaseFactory create(Provider<BaseUrlConfig> baseUrlConfigProvider,
            Provider<HostKeeper> hostKeeperProvider, Provider<AppEnvironmentRepository> environmentProvider) {
        return new SearchUseCaseFactory(baseUrlConfigProvider, hostKeeperProvider, environmentProvider);
    }

    @Override
    public BaseUrlProvider get() {
        return provide(this.baseUrlConfigProvider.get(), this.hostKeeperProvider.get(), this.environmentProvider.get());
    }

    /**
     * componentProvider is the AppEnvironmentRepository; arguments go through unchecked and only
     * the returned provider is null-checked.
     */
    public static BaseUrlProvider provide(BaseUrlConfig baseUrlConfig, HostKeeper hostKeeper,
            AppEnvironmentRepository componentProvider) {
        return Preconditions.checkNotNullFromProvides(
                HostProviders.createBraraRiaHostProvider(baseUrlConfig, hostKeeper, componentProvider));
    }
}

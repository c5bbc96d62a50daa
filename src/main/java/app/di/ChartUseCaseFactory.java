/*
 * Dagger factory producing a BaseUrlProvider from a BaseUrlConfig, the HostKeeper made by
 * CacheUseCaseFactory and an AppEnvironmentRepository, via
 * HostProviders.createPdfLoadingHostProvider. Three more factories in this package take the same
 * three input types and return the same type, differing only in the HostProviders method they
 * call, so the result type alone does not say which host provider a caller receives.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import javax.inject.Provider;

public final class ChartUseCaseFactory implements Factory<BaseUrlProvider> {

    private final Provider<BaseUrlConfig> baseUrlConfigProvider;
    private final Provider<HostKeeper> hostKeeperProvider;
    private final Provider<AppEnvironmentRepository> environmentProvider;

    public ChartUseCaseFactory(Provider<BaseUrlConfig> baseUrlConfigProvider, Provider<HostKeeper> hostKeeperProvider,
            Provider<AppEnvironmentRepository> environmentProvider) {
        this.baseUrlConfigProvider = baseUrlConfigProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentProvider = environmentProvider;
    }

    public static ChartUseCaseFactory create(Provider<BaseUrlConfig> baseUrlConfigProvider,
            Provider<HostKeeper> hostKeeperProvider, Provider<AppEnvironmentRepository> environmentProvider) {
        return new ChartUseCaseFactory(baseUrlConfigProvider, hostKeeperProvider, environmentProvider);
    }

    @Override
    public BaseUrlProvider get() {
        return provide(this.baseUrlConfigProvider.get(), this.hostKeeperProvider.get(), this.environmentProvider.get());
    }

    /**
     * The parameter named componentProvider is the AppEnvironmentRepository; the null check guards
     * only the returned value, not the three arguments.
     */
    public static BaseUrlProvider provide(BaseUrlConfig baseUrlConfig, HostKeeper hostKeeper,
            AppEnvironmentRepository componentProvider) {
        return Preconditions.checkNotNullFromProvides(
                HostProviders.createPdfLoadingHostProvider(baseUrlConfig, hostKeeper, componentProvider));
    }
}

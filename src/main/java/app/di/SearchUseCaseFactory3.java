/*
 * Dagger factory producing a BaseUrlProvider via HostProviders.createNewSearchHostProvider from a
 * BaseUrlConfig, a HostKeeper and an AppEnvironmentRepository, one of four such factories in this
 * package that differ only in that method.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import javax.inject.Provider;

public final class SearchUseCaseFactory3 implements Factory<BaseUrlProvider> {

    private final Provider<BaseUrlConfig> baseUrlConfigProvider;
    private final Provider<HostKeeper> hostKeeperProvider;
    private final Provider<AppEnvironmentRepository> environmentProvider;

    public SearchUseCaseFactory3(Provider<BaseUrlConfig> baseUrlConfigProvider, Provider<HostKeeper> hostKeeperProvider,
            Provider<AppEnvironmentRepository> environmentProvider) {
        this.baseUrlConfigProvider = baseUrlConfigProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentProvider = environmentProvider;
    }

    public static SearchUseCaseFactory3 create(Provider<BaseUrlConfig> baseUrlConfigProvider,
            Provider<HostKeeper> hostKeeperProvider, Provider<AppEnvironmentRepository> environmentProvider) {
        return new SearchUseCaseFactory3(baseUrlConfigProvider, hostKeeperProvider, environmentProvider);
    }

    @Override
    public BaseUrlProvider get() {
        // Copying the fields into locals first does not change behaviour: the providers are still
        // resolved left to right, config, host keeper, then environment, and a throwing provider
        // stops the later ones.
        Provider<BaseUrlConfig> config = this.baseUrlConfigProvider;
        Provider<HostKeeper> hostKeeper = this.hostKeeperProvider;
        Provider<AppEnvironmentRepository> environment = this.environmentProvider;
        return provide(config.get(), hostKeeper.get(), environment.get());
    }

    /**
     * Only the returned provider is null-checked; componentProvider is the
     * AppEnvironmentRepository argument.
     */
    public static BaseUrlProvider provide(BaseUrlConfig baseUrlConfig, HostKeeper hostKeeper,
            AppEnvironmentRepository componentProvider) {
        return Preconditions.checkNotNullFromProvides(
                HostProviders.createNewSearchHostProvider(baseUrlConfig, hostKeeper, componentProvider));
    }
}

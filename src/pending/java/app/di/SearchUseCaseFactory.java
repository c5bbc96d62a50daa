package app.di;

import af.d_2;
import af.g_2;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import rh.a_2;

/**
 * BaseUrlProvider for price subscriptions. It takes the same three inputs, in the same order, as
 * the other BaseUrlProvider factories; only the HostProviders method differs.
 */
public final class SearchUseCaseFactory implements d_2<BaseUrlProvider> {

    private final a_2<BaseUrlConfig> baseUrlConfigProvider;
    private final a_2<HostKeeper> hostKeeperProvider;
    private final a_2<AppEnvironmentRepository> environmentProvider;

    public SearchUseCaseFactory(a_2<BaseUrlConfig> baseUrlConfigProvider, a_2<HostKeeper> hostKeeperProvider,
            a_2<AppEnvironmentRepository> environmentProvider) {
        this.baseUrlConfigProvider = baseUrlConfigProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentProvider = environmentProvider;
    }

    public static SearchUseCaseFactory create(a_2<BaseUrlConfig> baseUrlConfigProvider,
            a_2<HostKeeper> hostKeeperProvider, a_2<AppEnvironmentRepository> environmentProvider) {
        return new SearchUseCaseFactory(baseUrlConfigProvider, hostKeeperProvider, environmentProvider);
    }

    @Override
    public BaseUrlProvider get() {
        return provide(this.baseUrlConfigProvider.get(), this.hostKeeperProvider.get(), this.environmentProvider.get());
    }

    /**
     * The parameter named componentProvider receives the AppEnvironmentRepository, which is passed
     * third to HostProviders.
     */
    public static BaseUrlProvider provide(BaseUrlConfig baseUrlConfig, HostKeeper hostKeeper,
            AppEnvironmentRepository componentProvider) {
        return g_2.d(
                HostProviders.createBraraRiaHostProvider(baseUrlConfig, hostKeeper, componentProvider));
    }
}

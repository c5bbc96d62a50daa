package app.di;

import af.d_2;
import af.g_2;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import rh.a_2;

/**
 * Yields a BaseUrlProvider for PDF loading. Its three inputs match the other host factories; only
 * the HostProviders method it calls differs.
 */
public final class ChartUseCaseFactory implements d_2<BaseUrlProvider> {

    private final a_2<BaseUrlConfig> baseUrlConfigProvider;
    private final a_2<HostKeeper> hostKeeperProvider;
    private final a_2<AppEnvironmentRepository> environmentProvider;

    public ChartUseCaseFactory(a_2<BaseUrlConfig> baseUrlConfigProvider, a_2<HostKeeper> hostKeeperProvider,
            a_2<AppEnvironmentRepository> environmentProvider) {
        this.baseUrlConfigProvider = baseUrlConfigProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentProvider = environmentProvider;
    }

    public static ChartUseCaseFactory create(a_2<BaseUrlConfig> baseUrlConfigProvider,
            a_2<HostKeeper> hostKeeperProvider, a_2<AppEnvironmentRepository> environmentProvider) {
        return new ChartUseCaseFactory(baseUrlConfigProvider, hostKeeperProvider, environmentProvider);
    }

    @Override
    public BaseUrlProvider get() {
        // Java evaluates arguments left to right, so the base URL config is obtained before the
        // host keeper and the environment.
        return provide(this.baseUrlConfigProvider.get(), this.hostKeeperProvider.get(), this.environmentProvider.get());
    }

    public static BaseUrlProvider provide(BaseUrlConfig baseUrlConfig, HostKeeper hostKeeper,
            AppEnvironmentRepository componentProvider) {
        return g_2.d(
                HostProviders.createPdfLoadingHostProvider(baseUrlConfig, hostKeeper, componentProvider));
    }
}

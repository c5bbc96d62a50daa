package app.di;

import af.d_2;
import af.g_2;
import app.settings2.DebugConfigRepository;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.HostKeeper;
import rh.a_2;

/**
 * Builds the HostKeeper type that the BaseUrlProvider factories consume. Its inputs come in a
 * different order from theirs.
 */
public final class CacheUseCaseFactory implements d_2<HostKeeper> {

    private final a_2<DebugConfigRepository> debugConfigRepositoryProvider;
    private final a_2<AppEnvironmentRepository> environmentProvider;
    private final a_2<BaseUrlConfig> baseUrlConfigProvider;

    /**
     * logger carries the AppEnvironmentRepository provider and config carries the BaseUrlConfig
     * provider.
     */
    public CacheUseCaseFactory(a_2<DebugConfigRepository> debugConfigRepository,
                               a_2<AppEnvironmentRepository> logger, a_2<BaseUrlConfig> config) {
        this.debugConfigRepositoryProvider = debugConfigRepository;
        this.environmentProvider = logger;
        this.baseUrlConfigProvider = config;
    }

    public static CacheUseCaseFactory create(a_2<DebugConfigRepository> debugConfigRepository,
            a_2<AppEnvironmentRepository> logger, a_2<BaseUrlConfig> config) {
        return new CacheUseCaseFactory(debugConfigRepository, logger, config);
    }

    @Override
    public HostKeeper get() {
        return provide(this.debugConfigRepositoryProvider.get(), this.environmentProvider.get(), this.baseUrlConfigProvider.get());
    }

    /**
     * The order is debug config, environment, base URL config, as NetworkModule.provideHostKeeper
     * takes them.
     */
    public static HostKeeper provide(DebugConfigRepository debugConfigRepository, AppEnvironmentRepository componentProvider,
            BaseUrlConfig baseUrlConfig) {
        return g_2.d(
                NetworkModule.provideHostKeeper(debugConfigRepository, componentProvider, baseUrlConfig));
    }
}

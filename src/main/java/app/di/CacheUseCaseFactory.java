/*
 * Dagger factory producing the HostKeeper that the four BaseUrlProvider factories in this package
 * take as input. get() resolves the debug config, environment and base URL config providers in
 * that order and hands them to NetworkModule.provideHostKeeper; a null from that method becomes a
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.settings2.DebugConfigRepository;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;
import hosts.HostKeeper;
import javax.inject.Provider;

public final class CacheUseCaseFactory implements Factory<HostKeeper> {

    private final Provider<DebugConfigRepository> debugConfigRepositoryProvider;
    private final Provider<AppEnvironmentRepository> environmentProvider;
    private final Provider<BaseUrlConfig> baseUrlConfigProvider;

    /**
     * The parameter named logger carries the AppEnvironmentRepository provider; nothing is checked
     * here, so a null Provider shows up only when get() runs.
     */
    public CacheUseCaseFactory(Provider<DebugConfigRepository> debugConfigRepository,
                               Provider<AppEnvironmentRepository> logger, Provider<BaseUrlConfig> config) {
        this.debugConfigRepositoryProvider = debugConfigRepository;
        this.environmentProvider = logger;
        this.baseUrlConfigProvider = config;
    }

    public static CacheUseCaseFactory create(Provider<DebugConfigRepository> debugConfigRepository,
            Provider<AppEnvironmentRepository> logger, Provider<BaseUrlConfig> config) {
        return new CacheUseCaseFactory(debugConfigRepository, logger, config);
    }

    @Override
    public HostKeeper get() {
        return provide(this.debugConfigRepositoryProvider.get(), this.environmentProvider.get(), this.baseUrlConfigProvider.get());
    }

    public static HostKeeper provide(DebugConfigRepository debugConfigRepository, AppEnvironmentRepository componentProvider,
            BaseUrlConfig baseUrlConfig) {
        return Preconditions.checkNotNullFromProvides(
                NetworkModule.provideHostKeeper(debugConfigRepository, componentProvider, baseUrlConfig));
    }
}

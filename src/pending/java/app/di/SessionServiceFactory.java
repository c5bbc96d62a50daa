package app.di;

import af.d_2;
import af.g_2;
import app.analytics.events2.EventBus;
import app.config5.AppConfigRepo;
import app.deps4.AppDependencies;
import app.logging.AppLogger;
import environment.AppEnvironmentRepository;
import network.RetrofitFactory;
import rh.a_2;
import urlconfig.BaseUrlConfig;

/**
 * Produces AppDependencies from six dependencies, looked up again on every get(); nothing is kept
 * between calls.
 */
public final class SessionServiceFactory implements d_2<AppDependencies> {
    private final a_2<AppConfigRepo> configProvider;
    private final a_2<AppLogger> clockProvider;
    private final a_2<BaseUrlConfig> cacheProvider;
    private final a_2<EventBus> authProvider;
    private final a_2<RetrofitFactory> apiProvider;
    private final a_2<AppEnvironmentRepository> trackerProvider;

    /**
     * Constructor order, not the alphabetical field order, is the order that get(), create() and
     * newInstance() all follow.
     */
    public SessionServiceFactory(a_2<AppConfigRepo> configProvider, a_2<RetrofitFactory> apiProvider, a_2<AppLogger> clockProvider, a_2<BaseUrlConfig> cacheProvider, a_2<AppEnvironmentRepository> trackerProvider, a_2<EventBus> authProvider) {
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
        this.trackerProvider = trackerProvider;
        this.authProvider = authProvider;
    }

    @Override
    public AppDependencies get() {
        return newInstance(this.configProvider.get(), this.apiProvider.get(), this.clockProvider.get(), this.cacheProvider.get(), this.trackerProvider.get(), this.authProvider.get());
    }

    public static SessionServiceFactory create(a_2<AppConfigRepo> configProvider, a_2<RetrofitFactory> apiProvider, a_2<AppLogger> clockProvider, a_2<BaseUrlConfig> cacheProvider, a_2<AppEnvironmentRepository> trackerProvider, a_2<EventBus> authProvider) {
        return new SessionServiceFactory(configProvider, apiProvider, clockProvider, cacheProvider, trackerProvider, authProvider);
    }

    /**
     * Static form for callers that already hold all six values.
     */
    public static AppDependencies newInstance(AppConfigRepo configProvider, RetrofitFactory apiProvider, AppLogger clockProvider, BaseUrlConfig cacheProvider, AppEnvironmentRepository trackerProvider, EventBus authProvider) {
        return g_2.d(SearchModule2.createSearchComponent(configProvider, apiProvider, clockProvider, cacheProvider, trackerProvider, authProvider));
    }
}

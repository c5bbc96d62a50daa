/*
 * Produces an AppDependencies object by passing an AppConfigRepo, a RetrofitFactory, an AppLogger,
 * a BaseUrlConfig, an AppEnvironmentRepository and an EventBus to
 * SearchModule2.createSearchComponent. get() resolves each of the six providers once per call and
 * hands them to newInstance. RouteFactory and StateFactory in this package take the resulting
 * AppDependencies as input.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.events2.EventBus;
import app.config5.AppConfigRepo;
import app.deps4.AppDependencies;
import app.logging.AppLogger;
import environment.AppEnvironmentRepository;
import network.RetrofitFactory;
import javax.inject.Provider;
import baseurl.BaseUrlConfig;

public final class SessionServiceFactory implements Factory<AppDependencies> {
    private final Provider<AppConfigRepo> configProvider;
    /**
     * Field names differ from their types: for example, clockProvider holds the AppLogger and
     * authProvider holds the EventBus. Parameter positions decide the wiring.
     */
    private final Provider<AppLogger> clockProvider;
    private final Provider<BaseUrlConfig> cacheProvider;
    private final Provider<EventBus> authProvider;
    private final Provider<RetrofitFactory> apiProvider;
    private final Provider<AppEnvironmentRepository> trackerProvider;

    public SessionServiceFactory(Provider<AppConfigRepo> configProvider, Provider<RetrofitFactory> apiProvider, Provider<AppLogger> clockProvider, Provider<BaseUrlConfig> cacheProvider, Provider<AppEnvironmentRepository> trackerProvider, Provider<EventBus> authProvider) {
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
        this.trackerProvider = trackerProvider;
        this.authProvider = authProvider;
    }

    @Override
    public AppDependencies get() {
        // Fetch order follows the constructor, AppConfigRepo first and EventBus last, and a
        // throwing provider stops the rest.
        return newInstance(this.configProvider.get(), this.apiProvider.get(), this.clockProvider.get(), this.cacheProvider.get(), this.trackerProvider.get(), this.authProvider.get());
    }

    public static SessionServiceFactory create(Provider<AppConfigRepo> configProvider, Provider<RetrofitFactory> apiProvider, Provider<AppLogger> clockProvider, Provider<BaseUrlConfig> cacheProvider, Provider<AppEnvironmentRepository> trackerProvider, Provider<EventBus> authProvider) {
        // Equivalent to the constructor, with the same parameter order.
        return new SessionServiceFactory(configProvider, apiProvider, clockProvider, cacheProvider, trackerProvider, authProvider);
    }

    public static AppDependencies newInstance(AppConfigRepo configProvider, RetrofitFactory apiProvider, AppLogger clockProvider, BaseUrlConfig cacheProvider, AppEnvironmentRepository trackerProvider, EventBus authProvider) {
        // The module's result is null-checked, and a null raises an exception.
        return Preconditions.checkNotNullFromProvides(SearchModule2.createSearchComponent(configProvider, apiProvider, clockProvider, cacheProvider, trackerProvider, authProvider));
    }
}

/*
 * Builds the search feature's object graph from one SearchApiDeps object and hands out five
 * top-level objects. componentFactory returns a factory. Its createSearchFeature checks the
 * dependencies and constructs a ComponentImpl, whose constructor runs initComponent. initComponent
 * wraps each needed SearchApiDeps getter in a small adapter provider, then chains those adapters
 * through static factories. The chain ends in the session repository, the presenter, the two date
 * helpers and the filter toggle. Providers wrapped in DoubleCheck.provider keep the first object
 * they return for the life of their component, so the five getters give the same object on every
 * call to one component.
 */
package app.component3;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.events2.EventBus;
import app.config5.AppConfigRepo;
import environment.AppEnvironmentRepository;
import app.filters.DateFormatter;
import app.filters.DateUpdater;
import app.filters.FilterStore;
import app.filters.FilterTransform;
import app.filters.FiltersHolder;
import app.filters.SearchController;
import app.logging.AppLogger;
import app.logging.ExceptionLogger;
import network.RetrofitFactory;
import search.api.SearchApi;
import app.search.filter2.TrainFilterToggle;
import app.search.filter2.TrainFilterToggleFactory;
import app.search.flow.DateUpdaterFactory;
import app.search.flow.SearchDateAdjuster;
import app.search.flow.SearchSessionOptionsFactory;
import app.search.flow.SearchSessionPresenter;
import app.search.flow.SearchSessionPresenterFactory;
import app.search.flow.SearchSessionRepository;
import app.search.flow.SearchSessionRepositoryFactory;
import app.search.flow.SearchSessionStore;
import app.search.impl.SearchEventTracker;
import app.search.impl.SearchEventTrackerFactory;
import app.search.impl.SearchApiDeps;
import app.search.impl.SearchSessionIdHolder;
import app.search.mapping.SearchRequestMapper;
import app.search.mapping.SearchRequestMapperBuilder;
import app.search.mapping.SearchRequestMapperFactory;
import app.search.mapping.SearchResponseMapper2;
import app.search.mapping.SearchResponseMapperModule;
import booking.core.providers.ResultProvider;
import flags.FeatureFlagSource;
import search.repository.SearchRepository;
import search.repository.SearchRepositoryFactory;

/**
 * Has no state; its one public entry point is componentFactory.
 */
public final class ComponentFactories {

    /**
     * Each call returns a fresh factory. The providers that initComponent builds are never shared
     * between two components; anything shared comes in only through SearchApiDeps.
     */
    public static SearchFeatureComponent.Factory componentFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Has no fields, so one instance can create any number of components, each with its own
     * separate graph.
     */
    private static final class ComponentFactoryImpl implements SearchFeatureComponent.Factory {
        @Override
        public SearchFeatureComponent createSearchFeature(SearchApiDeps searchFeatureDependencies) {
            // Runs before the component exists, so whatever Preconditions.checkNotNull does with the dependencies
            // happens before any provider is wired.
            Preconditions.checkNotNull(searchFeatureDependencies);
            // The component returned here is already fully wired, because the ComponentImpl
            // constructor runs initComponent before returning.
            return new ComponentImpl(searchFeatureDependencies);
        }
    }

    /**
     * Owns one set of providers built from one SearchApiDeps. The provider fields are assigned
     * once, in initComponent, and afterwards are only read, by the getters and by the factories
     * that captured them.
     */
    private static final class ComponentImpl implements SearchFeatureComponent {
        private final ComponentImpl self = this;
        private final SearchApiDeps component;
        /**
         * Field names often do not match what the fields hold, so go by the generic type and by
         * what initComponent assigns. For example, resolverProvider holds the FiltersHolder from
         * getSearchConfigProvider, and clientProvider holds the ResultProvider from
         * getUtmParamProvider.
         */
        private dagger.internal.Provider<String> stringProvider;
        private dagger.internal.Provider<RetrofitFactory> configProvider;
        private dagger.internal.Provider<SearchApi> serviceProvider;
        private dagger.internal.Provider<FiltersHolder> resolverProvider;
        private dagger.internal.Provider<ResultProvider> clientProvider;
        private dagger.internal.Provider<SearchRequestMapper> cacheProvider;
        /**
         * Cached once per component and given to both SearchEventTrackerFactory and
         * SearchSessionRepositoryFactory, so both are wired to the same id holder.
         */
        private dagger.internal.Provider<SearchSessionIdHolder> authProvider;
        private dagger.internal.Provider<AppConfigRepo> contextProvider;
        private dagger.internal.Provider<EventBus> localeProvider;
        private dagger.internal.Provider<SearchEventTracker> analyticsProvider;
        private dagger.internal.Provider<AppLogger> networkProvider;
        private dagger.internal.Provider<ExceptionLogger> networkHolder;
        private SearchRequestMapperFactory sessionModule;
        private dagger.internal.Provider<SearchResponseMapper2.Factory> sessionProvider;
        private dagger.internal.Provider<SearchRepository> ticketProvider;
        private dagger.internal.Provider<FilterTransform> ticketServiceProvider;
        /**
         * The single SearchSessionStore of this component. It goes to both the presenter factory
         * and the session repository factory, so both see one store.
         */
        private dagger.internal.Provider<SearchSessionStore> bookingProvider;
        private dagger.internal.Provider<SearchSessionPresenter> itineraryProvider;
        private dagger.internal.Provider<AppEnvironmentRepository> clientHolder;
        private dagger.internal.Provider<SearchSessionRepository> bookingServiceProvider;
        private dagger.internal.Provider<DateFormatter> paymentProvider;
        private dagger.internal.Provider<SearchDateAdjuster> analyticsServiceProvider;
        private dagger.internal.Provider<TrainFilterToggle> searchTypeProvider;

        /**
         * Order matters here. Each factory captures the provider objects it receives at creation,
         * so every field must be assigned before any line that passes it on. Moving an assignment
         * below its first use would hand null to that factory.
         */
        private void initComponent(final SearchApiDeps searchFeatureDependencies) {
            // stringProvider and configProvider feed only SearchFactory, which builds the
            // SearchApi from the getBaseUrl and getRetrofitFactory values.
            stringProvider = new StringProvider(searchFeatureDependencies);
            configProvider = new ConfigProvider(searchFeatureDependencies);
            // Cached, so the SearchApi is built on the first get() and every later get() in this
            // component reuses it.
            serviceProvider = DoubleCheck.provider(SearchFactory.create(stringProvider, configProvider));
            // The adapter class names are crossed. ServiceProvider returns the FiltersHolder, and
            // ResolverProvider on the next line returns the ResultProvider.
            resolverProvider = new ServiceProvider(searchFeatureDependencies);
            clientProvider = new ResolverProvider(searchFeatureDependencies);
            // cacheProvider and analyticsProvider are passed on as created, without DoubleCheck.provider, unlike
            // serviceProvider above.
            cacheProvider = SearchRequestMapperBuilder.create(resolverProvider, clientProvider);
            // ServiceFactory.instance() is one shared factory object, but this cache belongs to
            // the component. Within one component, every user of authProvider gets the first
            // object that ServiceFactory.get() returned.
            authProvider = DoubleCheck.provider(ServiceFactory.instance());
            contextProvider = new ClientProvider(searchFeatureDependencies);
            localeProvider = new ContextProvider(searchFeatureDependencies);
            // Combines the cached id holder with the config repo and event bus adapters; it is
            // passed only to SearchRepositoryFactory below.
            analyticsProvider = SearchEventTrackerFactory.create(authProvider, contextProvider, localeProvider);
            // The logger is kept in two forms. The plain networkProvider goes to
            // SearchSessionPresenterFactory, and the DoubleCheck.provider-wrapped networkHolder goes to
            // SearchRequestMapperFactory. Changing one does not change the other.
            networkProvider = new ConfigurationProvider(searchFeatureDependencies);
            networkHolder = DoubleCheck.provider((dagger.internal.Provider) networkProvider);
            sessionModule = SearchRequestMapperFactory.create(resolverProvider, (dagger.internal.Provider) networkHolder);
            // sessionModule is kept as a factory object rather than a Provider field.
            // SearchResponseMapperModule.provideFactory takes it and returns the
            // SearchResponseMapper2.Factory provider that the search repository uses.
            sessionProvider = SearchResponseMapperModule.provideFactory(sessionModule);
            // Uncached SearchRepository recipe built from the cached SearchApi, the request
            // mapper, the tracker and the response mapper factory. After the next line only its
            // cached wrapper, ticketServiceProvider, is used.
            ticketProvider = SearchRepositoryFactory.create(serviceProvider, cacheProvider, (Provider) analyticsProvider, sessionProvider);
            // Caches one SearchRepository per component, under the FilterTransform type that
            // SearchSessionRepositoryFactory takes.
            ticketServiceProvider = DoubleCheck.provider((dagger.internal.Provider) ticketProvider);
            // SearchSessionOptionsFactory takes no inputs, and the cache makes its store the
            // single store of this component.
            bookingProvider = DoubleCheck.provider(SearchSessionOptionsFactory.create());
            // The presenter gets the uncached logger adapter and the shared store. It is cached,
            // so getNavigator returns this one presenter.
            itineraryProvider = DoubleCheck.provider(SearchSessionPresenterFactory.create(networkProvider, bookingProvider));
            // clientHolder reads getAppEnvironmentRepository and is used only by the session
            // repository.
            clientHolder = new LocaleProvider(searchFeatureDependencies);
            // The session repository joins most of the graph: the filters holder, the cached
            // search repository, the shared store, the same presenter that getNavigator returns,
            // the environment repository and the id holder.
            bookingServiceProvider = DoubleCheck.provider(SearchSessionRepositoryFactory.create(resolverProvider, ticketServiceProvider, bookingProvider, (Provider) itineraryProvider, clientHolder, authProvider));
            // SessionFactory and DateUpdaterFactory each need only the filters holder, and both
            // results are cached per component.
            paymentProvider = DoubleCheck.provider(SessionFactory.create(resolverProvider));
            analyticsServiceProvider = DoubleCheck.provider(DateUpdaterFactory.create(resolverProvider));
            // The toggle receives the provider of the same cached session repository that
            // getTracker returns.
            searchTypeProvider = DoubleCheck.provider(TrainFilterToggleFactory.create((Provider) bookingServiceProvider));
        }

        /**
         * Each getter reads a cached provider. Calling getTracker twice on one component gives one
         * SearchSessionRepository, while a second component from componentFactory gives a
         * different one. This getter returns the DateFormatter built by SessionFactory.
         */
        @Override
        public DateFormatter getPreferences() {
            return paymentProvider.get();
        }

        /**
         * Returns the cached TrainFilterToggle under the FeatureFlagSource type.
         */
        @Override
        public FeatureFlagSource getConfig() {
            return searchTypeProvider.get();
        }

        /**
         * Returns the cached SearchSessionPresenter, typed here as FilterStore.
         */
        @Override
        public FilterStore getNavigator() {
            return itineraryProvider.get();
        }

        /**
         * Returns the SearchDateAdjuster from DateUpdaterFactory, typed as DateUpdater.
         */
        @Override
        public DateUpdater getStateStore() {
            return analyticsServiceProvider.get();
        }

        /**
         * Returns the cached SearchSessionRepository, typed as SearchController.
         */
        @Override
        public SearchController getTracker() {
            return bookingServiceProvider.get();
        }

        /**
         * Stores the dependencies and wires the graph at once, so callers have no separate init
         * step to remember.
         */
        private ComponentImpl(SearchApiDeps searchFeatureDependencies) {
            this.component = searchFeatureDependencies;
            initComponent(searchFeatureDependencies);
        }

        /**
         * Adapter over the dependencies object. Each get() asks SearchApiDeps again
         * and keeps nothing, so that object decides which instance comes back.
         */
        private static final class StringProvider implements dagger.internal.Provider<String> {
            private final SearchApiDeps deps;

            StringProvider(SearchApiDeps deps) {
                this.deps = deps;
            }

            @Override
            public String get() {
                // Read only through SearchFactory, and serviceProvider caches that, so the base
                // URL is fetched once per component. A null from getBaseUrl is rejected here
                // instead of being passed on.
                return Preconditions.checkNotNullFromComponent(this.deps.getBaseUrl());
            }
        }

        /**
         * Returns getRetrofitFactory(); its only consumer is SearchFactory.
         */
        private static final class ConfigProvider implements dagger.internal.Provider<RetrofitFactory> {
            private final SearchApiDeps deps;

            ConfigProvider(SearchApiDeps deps) {
                this.deps = deps;
            }

            @Override
            public RetrofitFactory get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getRetrofitFactory());
            }
        }

        /**
         * Despite its name, supplies the FiltersHolder from getSearchConfigProvider; it backs
         * resolverProvider.
         */
        private static final class ServiceProvider implements dagger.internal.Provider<FiltersHolder> {
            private final SearchApiDeps deps;

            ServiceProvider(SearchApiDeps deps) {
                this.deps = deps;
            }

            @Override
            public FiltersHolder get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getSearchConfigProvider());
            }
        }

        /**
         * Supplies the ResultProvider from getUtmParamProvider; it backs clientProvider.
         */
        private static final class ResolverProvider implements dagger.internal.Provider<ResultProvider> {
            private final SearchApiDeps deps;

            ResolverProvider(SearchApiDeps deps) {
                this.deps = deps;
            }

            @Override
            public ResultProvider get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getUtmParamProvider());
            }
        }

        /**
         * Supplies the AppConfigRepo from getAppConfigRepo to the event tracker.
         */
        private static final class ClientProvider implements dagger.internal.Provider<AppConfigRepo> {
            private final SearchApiDeps deps;

            ClientProvider(SearchApiDeps deps) {
                this.deps = deps;
            }

            @Override
            public AppConfigRepo get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getAppConfigRepo());
            }
        }

        /**
         * Supplies the EventBus from getEventBroker to the event tracker.
         */
        private static final class ContextProvider implements dagger.internal.Provider<EventBus> {
            private final SearchApiDeps deps;

            ContextProvider(SearchApiDeps deps) {
                this.deps = deps;
            }

            @Override
            public EventBus get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getEventBroker());
            }
        }

        /**
         * Supplies getLog() with no caching of its own. The presenter factory reads it directly,
         * and the request mapper factory reads it through networkHolder's cache.
         */
        private static final class ConfigurationProvider implements dagger.internal.Provider<AppLogger> {
            private final SearchApiDeps deps;

            ConfigurationProvider(SearchApiDeps deps) {
                this.deps = deps;
            }

            @Override
            public AppLogger get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getLog());
            }
        }

        /**
         * Supplies the AppEnvironmentRepository from getAppEnvironmentRepository to the session
         * repository.
         */
        private static final class LocaleProvider implements dagger.internal.Provider<AppEnvironmentRepository> {
            private final SearchApiDeps deps;

            LocaleProvider(SearchApiDeps deps) {
                this.deps = deps;
            }

            @Override
            public AppEnvironmentRepository get() {
                return Preconditions.checkNotNullFromComponent(this.deps.getAppEnvironmentRepository());
            }
        }
    }
}

package app.component3;

import af.c_2;
import af.g_2;
import af.h_2;
import rh.a_2;
import app.analytics.events2.EventBus;
import app.config5.AppConfigRepo;
import app.environment.AppEnvironmentRepository;
import app.filters.DateFormatter;
import app.filters.DateUpdater;
import app.filters.FilterStore;
import app.filters.FilterTransform;
import app.filters.FiltersHolder;
import app.filters.SearchController;
import app.logging.AppLogger;
import app.logging.ExceptionLogger;
import app.network.RetrofitFactory;
import search.api.SearchApi;
import app.search.filter2.TrainFilterToggle;
import app.search.filter2.TrainFilterToggleFactory;
import app.search.flow.DateUpdaterFactory;
import app.search.flow.SearchDateUpdater;
import app.search.flow.SearchSessionOptionsFactory;
import app.search.flow.SearchSessionPresenter;
import app.search.flow.SearchSessionPresenterFactory;
import app.search.flow.SearchSessionRepository;
import app.search.flow.SearchSessionRepositoryFactory;
import app.search.flow.SearchSessionStore;
import app.search.impl.SearchEventTracker;
import app.search.impl.SearchEventTrackerFactory;
import app.search.impl.SearchFeatureDependencies;
import app.search.impl.SearchSessionIdHolder;
import app.search.mapping.SearchRequestMapper;
import app.search.mapping.SearchRequestMapperBuilder;
import app.search.mapping.SearchRequestMapperFactory;
import app.search.mapping.SearchResponseMapper2;
import app.search.mapping.SearchResponseMapperModule;
import booking.core.providers.ResultProvider;
import flags.FlagSource;
import search.repository.SearchRepository;
import search.repository.SearchRepositoryFactory;

/**
 * Entry point for building the search feature graph. It holds no state of its own.
 */
public final class ComponentFactories {

    /**
     * Each call returns a fresh factory. The providers that initComponent builds are never shared
     * between two components; anything shared comes in only through SearchFeatureDependencies.
     */
    public static SearchFeatureComponent.Factory componentFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements SearchFeatureComponent.Factory {
        @Override
        public SearchFeatureComponent createSearchFeature(SearchFeatureDependencies searchFeatureDependencies) {
            // Runs before the component exists, so whatever g_2.a does with the dependencies
            // happens before any provider is wired.
            g_2.a(searchFeatureDependencies);
            return new ComponentImpl(searchFeatureDependencies);
        }
    }

    /**
     * Holds one provider per binding. Field names do not follow the types they hold:
     * stringProvider yields the base URL and configProvider yields a RetrofitFactory. Go by each
     * field's type argument.
     */
    private static final class ComponentImpl implements SearchFeatureComponent {
        private final ComponentImpl self = this;
        private final SearchFeatureDependencies component;
        private h_2<String> stringProvider;
        private h_2<RetrofitFactory> configProvider;
        private h_2<SearchApi> serviceProvider;
        private h_2<FiltersHolder> resolverProvider;
        private h_2<ResultProvider> clientProvider;
        private h_2<SearchRequestMapper> cacheProvider;
        private h_2<SearchSessionIdHolder> authProvider;
        private h_2<AppConfigRepo> contextProvider;
        private h_2<EventBus> localeProvider;
        private h_2<SearchEventTracker> analyticsProvider;
        private h_2<AppLogger> networkProvider;
        private h_2<ExceptionLogger> networkHolder;
        private SearchRequestMapperFactory sessionModule;
        private h_2<SearchResponseMapper2.Factory> sessionProvider;
        private h_2<SearchRepository> ticketProvider;
        private h_2<FilterTransform> ticketServiceProvider;
        private h_2<SearchSessionStore> bookingProvider;
        private h_2<SearchSessionPresenter> itineraryProvider;
        private h_2<AppEnvironmentRepository> clientHolder;
        private h_2<SearchSessionRepository> bookingServiceProvider;
        private h_2<DateFormatter> paymentProvider;
        private h_2<SearchDateUpdater> analyticsServiceProvider;
        private h_2<TrainFilterToggle> searchTypeProvider;

        /**
         * Order matters here. Each create call stores the provider references it is given, as
         * SearchFactory does, so every provider must be assigned before any line that passes it
         * on. Moving a line above the assignment it reads would hand null to that factory, and the
         * failure would show only later, at get().
         */
        private void initComponent(final SearchFeatureDependencies searchFeatureDependencies) {
            stringProvider = new StringProvider(searchFeatureDependencies);
            configProvider = new ConfigProvider(searchFeatureDependencies);
            // The base URL and the RetrofitFactory are not read here. They are read only when the
            // service provider's get() runs.
            serviceProvider = c_2.b(SearchFactory.create(stringProvider, configProvider));
            resolverProvider = new ServiceProvider(searchFeatureDependencies);
            clientProvider = new ResolverProvider(searchFeatureDependencies);
            // cacheProvider and analyticsProvider are passed on as created, without c_2.b, unlike
            // serviceProvider above.
            cacheProvider = SearchRequestMapperBuilder.create(resolverProvider, clientProvider);
            authProvider = c_2.b(ServiceFactory.instance());
            contextProvider = new ClientProvider(searchFeatureDependencies);
            localeProvider = new ContextProvider(searchFeatureDependencies);
            analyticsProvider = SearchEventTrackerFactory.create(authProvider, contextProvider, localeProvider);
            // The logger is kept in two forms. The plain networkProvider goes to
            // SearchSessionPresenterFactory, and the c_2.b-wrapped networkHolder goes to
            // SearchRequestMapperFactory. Changing one does not change the other.
            networkProvider = new ConfigurationProvider(searchFeatureDependencies);
            networkHolder = c_2.b((h_2) networkProvider);
            sessionModule = SearchRequestMapperFactory.create(resolverProvider, (h_2) networkHolder);
            sessionProvider = SearchResponseMapperModule.provideFactory(sessionModule);
            ticketProvider = SearchRepositoryFactory.create(serviceProvider, cacheProvider, (a_2) analyticsProvider, sessionProvider);
            ticketServiceProvider = c_2.b((h_2) ticketProvider);
            // bookingProvider is handed to both the presenter and the session repository, so both
            // receive the same wrapped provider.
            bookingProvider = c_2.b(SearchSessionOptionsFactory.create());
            itineraryProvider = c_2.b(SearchSessionPresenterFactory.create(networkProvider, bookingProvider));
            clientHolder = new LocaleProvider(searchFeatureDependencies);
            // Reads six earlier providers, including clientHolder just above, so it must stay
            // after all of them. The tracker and the filter toggle are built from this provider.
            bookingServiceProvider = c_2.b(SearchSessionRepositoryFactory.create(resolverProvider, ticketServiceProvider, bookingProvider, (a_2) itineraryProvider, clientHolder, authProvider));
            paymentProvider = c_2.b(SessionFactory.create(resolverProvider));
            analyticsServiceProvider = c_2.b(DateUpdaterFactory.create(resolverProvider));
            searchTypeProvider = c_2.b(TrainFilterToggleFactory.create((a_2) bookingServiceProvider));
        }

        /**
         * These method names do not match the types they return. The names are fixed by
         * SearchFeatureComponent, so a rename has to happen there.
         */
        @Override
        public DateFormatter getPreferences() {
            return paymentProvider.get();
        }

        @Override
        public FlagSource getConfig() {
            return searchTypeProvider.get();
        }

        @Override
        public FilterStore getNavigator() {
            return itineraryProvider.get();
        }

        @Override
        public DateUpdater getStateStore() {
            return analyticsServiceProvider.get();
        }

        @Override
        public SearchController getTracker() {
            return bookingServiceProvider.get();
        }

        /**
         * The field is set before wiring, but initComponent reads only its argument and never this
         * field.
         */
        private ComponentImpl(SearchFeatureDependencies searchFeatureDependencies) {
            this.component = searchFeatureDependencies;
            initComponent(searchFeatureDependencies);
        }

        /**
         * Adapter over the dependencies object. Each get() asks SearchFeatureDependencies again
         * and keeps nothing, so that object decides which instance comes back.
         */
        private static final class StringProvider implements h_2<String> {
            private final SearchFeatureDependencies deps;

            StringProvider(SearchFeatureDependencies deps) {
                this.deps = deps;
            }

            @Override
            public String get() {
                // The base URL is read at every get(), not fixed when the graph is wired.
                return g_2.c(this.deps.getBaseUrl());
            }
        }

        private static final class ConfigProvider implements h_2<RetrofitFactory> {
            private final SearchFeatureDependencies deps;

            ConfigProvider(SearchFeatureDependencies deps) {
                this.deps = deps;
            }

            @Override
            public RetrofitFactory get() {
                return g_2.c(this.deps.getRetrofitFactory());
            }
        }

        private static final class ServiceProvider implements h_2<FiltersHolder> {
            private final SearchFeatureDependencies deps;

            ServiceProvider(SearchFeatureDependencies deps) {
                this.deps = deps;
            }

            @Override
            public FiltersHolder get() {
                return g_2.c(this.deps.getSearchConfigProvider());
            }
        }

        private static final class ResolverProvider implements h_2<ResultProvider> {
            private final SearchFeatureDependencies deps;

            ResolverProvider(SearchFeatureDependencies deps) {
                this.deps = deps;
            }

            @Override
            public ResultProvider get() {
                return g_2.c(this.deps.getUtmParamProvider());
            }
        }

        private static final class ClientProvider implements h_2<AppConfigRepo> {
            private final SearchFeatureDependencies deps;

            ClientProvider(SearchFeatureDependencies deps) {
                this.deps = deps;
            }

            @Override
            public AppConfigRepo get() {
                return g_2.c(this.deps.getAppConfigRepo());
            }
        }

        private static final class ContextProvider implements h_2<EventBus> {
            private final SearchFeatureDependencies deps;

            ContextProvider(SearchFeatureDependencies deps) {
                this.deps = deps;
            }

            @Override
            public EventBus get() {
                return g_2.c(this.deps.getEventBroker());
            }
        }

        private static final class ConfigurationProvider implements h_2<AppLogger> {
            private final SearchFeatureDependencies deps;

            ConfigurationProvider(SearchFeatureDependencies deps) {
                this.deps = deps;
            }

            @Override
            public AppLogger get() {
                return g_2.c(this.deps.getLog());
            }
        }

        private static final class LocaleProvider implements h_2<AppEnvironmentRepository> {
            private final SearchFeatureDependencies deps;

            LocaleProvider(SearchFeatureDependencies deps) {
                this.deps = deps;
            }

            @Override
            public AppEnvironmentRepository get() {
                return g_2.c(this.deps.getAppEnvironmentRepository());
            }
        }
    }
}

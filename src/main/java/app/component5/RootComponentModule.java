/*
 * Creates per-fragment injectors for SearchFormComposeFragment. builder() hands out a factory
 * whose create checks the FragmentDependencies for null and builds a ComponentImpl, whose
 * constructor runs initialize. initialize wraps single dependency getters in small adapter
 * providers and chains them through generated factories into a presenter, a view-model factory and
 * finally a SearchFormViewModel.Factory provider. inject reads that last provider and hands the
 * result to the fragment.
 */
package app.component5;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.config5.AppConfigRepo;
import app.filters.DateFormatter;
import app.filters.SearchController;
import app.locale.LocaleSettingSupplier;
import app.locale.LocalizationSettingSupplier;
import app.locale2.Connectivity;
import app.search.form2.SearchFormStore;
import app.search3.DepartureUpdater;
import app.search3.DepartureUpdaterFactory;
import app.search3.RouteUpdater;
import app.search3.RouteUpdaterFactory;
import app.search3.SearchFormResetter;
import app.search3.SearchFormResetterFactory;
import app.search3.SearchFormStateProvider;
import app.search3.SearchFormStateProviderFactory;
import app.search3.SearchLauncher;
import app.search3.SearchLauncherFactory;
import app.search3.SearchQuerySetter;
import app.search3.SearchQuerySetterFactory;
import app.searchform.SearchFormComposeFragment;
import app.searchform.SearchFormComposeInjector;
import app.searchform2.PresenterFactory;
import app.searchform2.SearchFormPresenter;
import search.form.SearchFormViewModelFactory;
import search.form.SearchFormViewModel;
import search.form.SearchFormViewModelProvider;
import search.history.SearchHistory;
import search.query.QueryResultFactory;
import search.query.SourcedQueryResultFactory;
import search.state.SearchActions;
import search3.SearchRepository;
import suggest.GeoSuggests;

public final class RootComponentModule {

    /**
     * Holds the wired provider graph for one FragmentDependencies instance; every field below is
     * assigned only in initialize and never reassigned afterwards.
     */
    private static final class ComponentImpl implements FragmentInjector {

        private final ComponentImpl self = this;

        /**
         * Each field's type argument, not its name, shows what it supplies; for example
         * clockProvider supplies GeoSuggests and prefsProvider supplies AppConfigRepo.
         */
        private Provider<AppConfigRepo> prefsProvider;
        private Provider<SearchController> repositoryProvider;
        private Provider<GeoSuggests> clockProvider;
        private Provider<SearchFormStore> configProvider;
        private Provider<SearchFormStateProvider> bindingProvider;
        private Provider<Connectivity> dispatcherProvider;
        private Provider<LocalizationSettingSupplier> loggerProvider;
        private Provider<SearchHistory> sessionProvider;
        private Provider<SourcedQueryResultFactory> storeProvider;
        private Provider<QueryResultFactory> cacheProvider;
        private Provider<LocaleSettingSupplier> eventBusProvider;
        private Provider<SearchLauncher> routerProvider;
        private Provider<RouteUpdater> pipelineProvider;
        private Provider<SearchFormResetter> interceptorProvider;
        private Provider<DepartureUpdater> handlerProvider;
        private Provider<SearchQuerySetter> resolverProvider;
        private Provider<SearchRepository> networkProvider;
        private Provider<DateFormatter> contextProvider;
        private Provider<SearchActions> analyticsProvider;
        private Provider<SearchFormPresenter> workerProvider;
        /**
         * Kept as a plain factory object rather than a provider; it is used only to build
         * membersInjector.
         */
        private SearchFormViewModelFactory injector;
        /**
         * Final node of the graph, read by injectMembers once for each injected fragment.
         */
        private Provider<SearchFormViewModel.Factory> membersInjector;

        /**
         * All wiring happens here, so the graph is complete before any inject call can reach it.
         */
        private ComponentImpl(FragmentDependencies component) {
            initialize(component);
        }

        /**
         * Each adapter below keeps the dependencies object and calls one of its getters on every
         * get, so values are fetched when a consumer asks rather than at wiring time;
         * checkNotNullFromComponent throws a NullPointerException if the getter returns null. This
         * one is consumed only by SearchFormStateProviderFactory.
         */
        private static final class ClockProvider implements Provider<GeoSuggests> {

            private final FragmentDependencies component;

            ClockProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public GeoSuggests get() {
                return Preconditions.checkNotNullFromComponent(component.getResourceManager());
            }
        }

        /**
         * The store it returns feeds five nodes in initialize: the form state provider and the
         * route, reset, departure and query-setter factories.
         */
        private static final class ConfigProvider implements Provider<SearchFormStore> {

            private final FragmentDependencies component;

            ConfigProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public SearchFormStore get() {
                return Preconditions.checkNotNullFromComponent(component.getFlightsFeature());
            }
        }

        /**
         * Consumed only by SearchLauncherFactory, as its first argument.
         */
        private static final class DispatcherProvider implements Provider<Connectivity> {

            private final FragmentDependencies component;

            DispatcherProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public Connectivity get() {
                return Preconditions.checkNotNullFromComponent(component.getAnalytics());
            }
        }

        /**
         * Consumed only by PresenterFactory.
         */
        private static final class LoggerProvider implements Provider<LocalizationSettingSupplier> {

            private final FragmentDependencies component;

            LoggerProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public LocalizationSettingSupplier get() {
                return Preconditions.checkNotNullFromComponent(component.getScopeProvider());
            }
        }

        /**
         * Consumed only by SearchLauncherFactory.
         */
        private static final class RepositoryProvider implements Provider<SearchController> {

            private final FragmentDependencies component;

            RepositoryProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public SearchController get() {
                return Preconditions.checkNotNullFromComponent(component.getConfig());
            }
        }

        /**
         * Consumed only by SearchLauncherFactory.
         */
        private static final class SessionProvider implements Provider<SearchHistory> {

            private final FragmentDependencies component;

            SessionProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public SearchHistory get() {
                return Preconditions.checkNotNullFromComponent(component.getInsuranceFeature());
            }
        }

        /**
         * Consumed only by SearchLauncherFactory.
         */
        private static final class StoreProvider implements Provider<SourcedQueryResultFactory> {

            private final FragmentDependencies component;

            StoreProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public SourcedQueryResultFactory get() {
                return Preconditions.checkNotNullFromComponent(component.getTrackingProvider());
            }
        }

        /**
         * Consumed only by SearchLauncherFactory.
         */
        private static final class CacheProvider implements Provider<QueryResultFactory> {

            private final FragmentDependencies component;

            CacheProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public QueryResultFactory get() {
                return Preconditions.checkNotNullFromComponent(component.getTrackingFeature());
            }
        }

        /**
         * Consumed only by SearchLauncherFactory, as its last argument.
         */
        private static final class EventBusProvider implements Provider<LocaleSettingSupplier> {

            private final FragmentDependencies component;

            EventBusProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public LocaleSettingSupplier get() {
                return Preconditions.checkNotNullFromComponent(component.getLocaleSettingSupplier());
            }
        }

        /**
         * Consumed only by PresenterFactory.
         */
        private static final class NetworkProvider implements Provider<SearchRepository> {

            private final FragmentDependencies component;

            NetworkProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public SearchRepository get() {
                return Preconditions.checkNotNullFromComponent(component.getSearchFeature());
            }
        }

        /**
         * Consumed only by PresenterFactory.
         */
        private static final class ContextProvider implements Provider<DateFormatter> {

            private final FragmentDependencies component;

            ContextProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public DateFormatter get() {
                return Preconditions.checkNotNullFromComponent(component.getStorage());
            }
        }

        /**
         * Consumed only by PresenterFactory.
         */
        private static final class PrefsProvider implements Provider<AppConfigRepo> {

            private final FragmentDependencies component;

            PrefsProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public AppConfigRepo get() {
                return Preconditions.checkNotNullFromComponent(component.getNetworkClient());
            }
        }

        /**
         * Consumed only by PresenterFactory, as its last argument.
         */
        private static final class AnalyticsProvider implements Provider<SearchActions> {

            private final FragmentDependencies component;

            AnalyticsProvider(FragmentDependencies component) {
                this.component = component;
            }

            @Override
            public SearchActions get() {
                return Preconditions.checkNotNullFromComponent(component.getBookingFeature());
            }
        }

        // Wires the provider graph that ends in the search form view model factory.
        private void initialize(FragmentDependencies component) {
            // The store and GeoSuggests adapters come first because bindingProvider is built from
            // them; a field that is still null when passed to a create call would reach that
            // factory as null.
            configProvider = new ConfigProvider(component);
            clockProvider = new ClockProvider(component);
            // bindingProvider is shared: both SearchLauncherFactory and PresenterFactory receive
            // this same provider object.
            bindingProvider = SearchFormStateProviderFactory.create(configProvider, clockProvider);
            dispatcherProvider = new DispatcherProvider(component);
            repositoryProvider = new RepositoryProvider(component);
            sessionProvider = new SessionProvider(component);
            storeProvider = new StoreProvider(component);
            cacheProvider = new CacheProvider(component);
            eventBusProvider = new EventBusProvider(component);
            // The launcher node needs seven providers, each assigned on the lines above, so this
            // line must stay after all of them.
            routerProvider = SearchLauncherFactory.create(dispatcherProvider, bindingProvider, repositoryProvider, sessionProvider, storeProvider, cacheProvider, eventBusProvider);
            // These four factories read only the store provider, so they need configProvider but
            // nothing built by the launcher.
            pipelineProvider = RouteUpdaterFactory.create(configProvider);
            interceptorProvider = SearchFormResetterFactory.create(configProvider);
            handlerProvider = DepartureUpdaterFactory.create(configProvider);
            resolverProvider = SearchQuerySetterFactory.create(configProvider);
            networkProvider = new NetworkProvider(component);
            loggerProvider = new LoggerProvider(component);
            contextProvider = new ContextProvider(component);
            prefsProvider = new PrefsProvider(component);
            analyticsProvider = new AnalyticsProvider(component);
            // The presenter node takes eleven providers, including the shared bindingProvider and
            // the launcher, so it must come after every one of them.
            workerProvider = PresenterFactory.create(bindingProvider, routerProvider, pipelineProvider, interceptorProvider, handlerProvider, resolverProvider, networkProvider, loggerProvider, contextProvider, prefsProvider, analyticsProvider);
            // The view-model factory wraps the presenter provider, and membersInjector then wraps
            // that factory to expose it as a provider of SearchFormViewModel.Factory.
            injector = SearchFormViewModelFactory.create(workerProvider);
            membersInjector = SearchFormViewModelProvider.create(injector);
        }

        /**
         * Hands the fragment a value obtained from membersInjector at the moment of injection and
         * returns the same fragment; whether each call yields a new factory depends on
         * SearchFormViewModelProvider.
         */
        private SearchFormComposeFragment injectMembers(SearchFormComposeFragment instance) {
            SearchFormComposeInjector.injectViewModelFactory(instance, membersInjector.get());
            return instance;
        }

        /**
         * The fragment passed in is the one injected, so the return value of injectMembers is
         * ignored.
         */
        @Override
        public void inject(SearchFormComposeFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Each create call validates the dependencies and builds a fresh ComponentImpl, so each
     * component gets its own adapter objects and its own graph.
     */
    private static final class ComponentBuilderFactory implements FragmentInjector.Factory {

        @Override
        public FragmentInjector create(FragmentDependencies dependencies) {
            // Throws a NullPointerException on null dependencies before any wiring starts.
            Preconditions.checkNotNull(dependencies);
            return new ComponentImpl(dependencies);
        }
    }

    /**
     * Returns a new, stateless factory object on every call.
     */
    public static FragmentInjector.Factory builder() {
        return new ComponentBuilderFactory();
    }
}

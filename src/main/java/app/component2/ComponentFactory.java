/*
 * Builds a per-screen dependency graph that gives CydeFenFragment its view-model factory.
 * createBuilder returns a builder, and its create call takes a parent component and a selection
 * id. ComponentImpl then wires a chain of providers once, inside its constructor: thin wrappers
 * that read single objects from the parent, DoubleCheck-wrapped providers that build suggestion
 * helpers from those reads, and a SearchComponentFactory whose factory provider is handed to the
 * fragment. All providers are fields of one ComponentImpl, so cached objects are shared by every
 * fragment injected through that same component.
 */
package app.component2;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.config5.AppConfigRepo;
import app.analytics.events2.SearchTrackingListener;
import app.inject.search.RequestResultCallback;
import app.inject.search.SearchOrder;
import app.inject.search.SearchComponentFactory;
import app.inject.search.SearchComponentProvider;
import app.inject.search.SearchParamsFactory;
import app.inject.search.SuggestViewModel;
import app.logging.ExceptionLogger;
import app.navigation.ResultNavigator;
import app.resource.ids.ParentComponent;
import geolocation.GeoLocationRepository;
import cydefen.CydeFenFragment;
import cydefen.CydeFenFragment_MembersInjector;
import suggest.GeoSuggests;
import suggestion.AddRecentSuggestion;
import suggestion.Analyzer;
import suggestion.CitySearch;
import suggestion.CitySearchFactory;
import suggestion.CountryListLoader;
import suggestion.Encoder;
import suggestion.NearbyCitiesLoader;
import suggestion.Parser;
import suggestion.PortSearcher;
import suggestion.RecentSuggestionsFetcher;
import suggestion.Sampler;
import suggestion.Validator;
import suggestion2.SuggestionFlagProvider;
import suggestion2.SuggestionSelector;
import suggestion2.SuggestionsProvider;

public final class ComponentFactory {
  /**
   * Each call returns a fresh builder, and the builder holds no state of its own.
   */
  public static Injector.Factory createBuilder() {
    return new ComponentBuilderImpl();
  }

  private static final class ComponentBuilderImpl implements Injector.Factory {
    @Override
    public Injector create(ParentComponent parent, int selectionId) {
      // Fails with a NullPointerException when no parent is given, before any provider is created.
      Preconditions.checkNotNull(parent);
      Preconditions.checkNotNull(selectionId);
      // Each create call yields an independent component, so DoubleCheck caches are never shared
      // between two components, even when both come from the same parent.
      return new ComponentImpl(parent, selectionId);
    }
  }

  /**
   * Injects CydeFenFragment. Every dependency is either read from the parent component or
   * built in initialize from those reads.
   */
  private static final class ComponentImpl implements Injector {
    /**
     * Fixed-value provider around the selection id given to create; every get returns that same
     * id.
     */
    private Provider<Integer> idProvider;

    private Provider<ResultNavigator> clockProvider;

    private Provider<RequestResultCallback> bridgeProvider;

    private Provider<SearchOrder> coordinatorProvider;

    private Provider<ExceptionLogger> resourceProvider;

    private Provider<GeoSuggests> storeProvider;

    private Provider<SuggestionsProvider> trackerProvider;

    private Provider<RecentSuggestionsFetcher> repositoryProvider;

    private Provider<GeoLocationRepository> sessionProvider;

    private Provider<NearbyCitiesLoader> mapperProvider;

    private Provider<SuggestionSelector> gatewayProvider;

    private Provider<AddRecentSuggestion> reducerProvider;

    private Provider<SuggestionFlagProvider> cacheProvider;

    private Provider<PortSearcher> dispatcherProvider;

    private Provider<CitySearch> pipelineProvider;

    private Provider<CountryListLoader> engineProvider;

    private Provider<SearchTrackingListener> tokenProvider;

    private Provider<AppConfigRepo> configProvider;

    /**
     * Held as a plain object, not a provider; rootProvider is built from it, so it must be
     * assigned first.
     */
    private SearchComponentFactory featureRegistry;

    private Provider<SuggestViewModel.Factory> rootProvider;

    private final ComponentImpl self = this;

    /**
     * Kept for the component's lifetime; the nested providers receive the same parent through
     * their own constructors and do not read this field.
     */
    private final ParentComponent parentComponent;

    /**
     * Order matters here: each field must be assigned before any later create call receives it,
     * because the current field value is passed at that moment. For example, assigning
     * resourceProvider after repositoryProvider is built would hand null to Validator.create.
     */
    private void initialize(final ParentComponent parent, final Integer selectionId) {
      // The int from create arrives boxed, so this value is never null.
      this.idProvider = InstanceFactory.create(selectionId);
      // Parent lookups are deferred: a wrapper such as ClockProvider only calls the parent when
      // its get runs.
      this.clockProvider = new ClockProvider(parent);
      this.bridgeProvider = SearchParamsFactory.create(idProvider, clockProvider);
      // Caches the first object that bridgeProvider yields, so consumers of coordinatorProvider
      // see one instance per component.
      this.coordinatorProvider = DoubleCheck.provider((Provider) bridgeProvider);
      this.resourceProvider = new ResourceProvider(parent);
      this.storeProvider = new StoreProvider(parent);
      this.trackerProvider = new TrackerProvider(parent);
      // Built on the first get and reused afterwards; later gets return the cached object without
      // calling the underlying factory again.
      this.repositoryProvider = DoubleCheck.provider(Validator.create(resourceProvider, storeProvider, trackerProvider));
      this.sessionProvider = new SessionProvider(parent);
      // Same caching as repositoryProvider. The shared wrappers it receives do not cache, so each
      // build asks the parent again.
      this.mapperProvider = DoubleCheck.provider(Parser.create(resourceProvider, sessionProvider, storeProvider));
      this.gatewayProvider = new RepositoryProvider(parent);
      this.reducerProvider = DoubleCheck.provider(Analyzer.create(resourceProvider, gatewayProvider));
      this.cacheProvider = new CacheProvider(parent);
      this.dispatcherProvider = DoubleCheck.provider(Encoder.create(resourceProvider, storeProvider, cacheProvider));
      // Unlike most of its neighbours, this provider is used without the DoubleCheck.provider wrapping, and so is
      // bridgeProvider.
      this.pipelineProvider = CitySearchFactory.create(resourceProvider, storeProvider);
      this.engineProvider = DoubleCheck.provider(Sampler.create(resourceProvider, storeProvider));
      this.tokenProvider = new TokenProvider(parent);
      this.configProvider = new ConfigProvider(parent);
      // Receives providers rather than built objects. coordinatorProvider, repositoryProvider,
      // mapperProvider, reducerProvider, dispatcherProvider and engineProvider hand back one
      // cached instance each. tokenProvider, resourceProvider and configProvider query the parent
      // on every get. Arguments are positional and must stay in this order.
      this.featureRegistry = SearchComponentFactory.create(coordinatorProvider, repositoryProvider, mapperProvider, reducerProvider, dispatcherProvider, pipelineProvider, engineProvider, tokenProvider, resourceProvider, configProvider);
      // Must come last, since it reads featureRegistry, which is assigned just above.
      this.rootProvider = SearchComponentProvider.createFactoryProvider(featureRegistry);
    }

    /**
     * Calls rootProvider.get on every injection, so whether two fragments share a factory depends
     * on that provider, not on this method.
     */
    private CydeFenFragment injectInto(CydeFenFragment fragment) {
      CydeFenFragment_MembersInjector.injectCydeFenViewModelFactory(fragment, rootProvider.get());
      return fragment;
    }

    @Override
    public void inject(CydeFenFragment fragment) {
      injectInto(fragment);
    }

    /**
     * initialize runs inside the constructor, so every provider field is set before create returns
     * the component.
     */
    private ComponentImpl(ParentComponent parent, Integer selectionId) {
      this.parentComponent = parent;
      initialize(parent, selectionId);
    }

    /**
     * Forwards to one parent accessor and rejects a null result with checkNotNullFromComponent,
     * which throws NullPointerException. It caches nothing, so every get queries the parent again;
     * the wrappers below follow the same pattern.
     */
    private static final class ClockProvider implements Provider<ResultNavigator> {
      private final ParentComponent component;

      ClockProvider(ParentComponent component) {
        this.component = component;
      }

      @Override
      public ResultNavigator get() {
        return Preconditions.checkNotNullFromComponent(component.resultNavigator());
      }
    }

    private static final class ResourceProvider implements Provider<ExceptionLogger> {
      private final ParentComponent component;

      ResourceProvider(ParentComponent component) {
        this.component = component;
      }

      @Override
      public ExceptionLogger get() {
        return Preconditions.checkNotNullFromComponent(component.exceptionLogger());
      }
    }

    private static final class StoreProvider implements Provider<GeoSuggests> {
      private final ParentComponent component;

      StoreProvider(ParentComponent component) {
        this.component = component;
      }

      @Override
      public GeoSuggests get() {
        return Preconditions.checkNotNullFromComponent(component.geoSuggests());
      }
    }

    private static final class TrackerProvider implements Provider<SuggestionsProvider> {
      private final ParentComponent component;

      TrackerProvider(ParentComponent component) {
        this.component = component;
      }

      @Override
      public SuggestionsProvider get() {
        return Preconditions.checkNotNullFromComponent(component.suggestionsProvider());
      }
    }

    private static final class SessionProvider implements Provider<GeoLocationRepository> {
      private final ParentComponent component;

      SessionProvider(ParentComponent component) {
        this.component = component;
      }

      @Override
      public GeoLocationRepository get() {
        return Preconditions.checkNotNullFromComponent(component.geoLocationRepository());
      }
    }

    private static final class RepositoryProvider implements Provider<SuggestionSelector> {
      private final ParentComponent component;

      RepositoryProvider(ParentComponent component) {
        this.component = component;
      }

      @Override
      public SuggestionSelector get() {
        return Preconditions.checkNotNullFromComponent(component.suggestionSelector());
      }
    }

    private static final class CacheProvider implements Provider<SuggestionFlagProvider> {
      private final ParentComponent component;

      CacheProvider(ParentComponent component) {
        this.component = component;
      }

      @Override
      public SuggestionFlagProvider get() {
        return Preconditions.checkNotNullFromComponent(component.suggestionFlagProvider());
      }
    }

    private static final class TokenProvider implements Provider<SearchTrackingListener> {
      private final ParentComponent component;

      TokenProvider(ParentComponent component) {
        this.component = component;
      }

      @Override
      public SearchTrackingListener get() {
        return Preconditions.checkNotNullFromComponent(component.searchTrackingListener());
      }
    }

    /**
     * Read through this wrapper each time SearchComponentFactory asks for configuration, so a
     * change in what the parent returns is seen on the next get.
     */
    private static final class ConfigProvider implements Provider<AppConfigRepo> {
      private final ParentComponent component;

      ConfigProvider(ParentComponent component) {
        this.component = component;
      }

      @Override
      public AppConfigRepo get() {
        return Preconditions.checkNotNullFromComponent(component.appConfigRepo());
      }
    }
  }
}

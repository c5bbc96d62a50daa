/*
 * Assembles the search screen's dependency graph from a SearchScreenDependencies parent. The
 * Builder null-checks the parent, then ComponentImpl wires Provider fields in two passes. Small
 * nested providers read single parent getters. Factory creates combine those providers into
 * presenters, mappers, stores and filters. These feed the app.component6 graph and
 * ComponentModule, which back the two view-model factories the interface getters return.
 * sessionStore is the only provider wrapped in DoubleCheck, so it is the one instance shared
 * across the graph. The nested parent-backed providers read the parent again on every get().
 */
package app.component8;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import account.AccountView;
import airline.api.AirlinesRepo;
import analytics.PriceChartAnalytics;
import app.component6.ComponentFactoryProvider;
import app.config5.AppConfigRepo;
import environment.AppEnvironmentRepository;
import currency.CurrencyTool;
import app.filters.DateFormatter;
import app.filters.SearchController;
import app.filters.SearchSessionRepository;
import app.inject.ComponentModule;
import app.inject.SearchActions;
import app.inject.SearchResultsViewModel;
import app.inject.SearchScreenDependencies;
import app.itinerary.ViewStateFactory_Factory;
import app.locale.LocaleSettingSupplier;
import app.locale.LocalizationSettingSupplier;
import app.locale2.Connectivity;
import app.mapping.GetPriceChartState_Factory;
import app.mapping.PriceChartStore_Factory;
import app.resources3.PairDependencyFactory;
import app.resources3.SearchEventHandler;
import app.search.filters.SearchFiltersViewModel;
import app.search.form2.SearchFormStore;
import app.search.presenter.SearchResultsPresenter;
import app.search.presenter.SearchResultsPresenterFactory;
import app.search.pricesubs.PriceSubsFilterChecker;
import app.search.pricesubs.PriceSubsFilterCheckerFactory;
import app.search.pricesubs.BraraRiaInteractor;
import app.search.pricesubs.QueryAvailabilityFunction;
import app.search.pricesubs.SearchSubscriptionStateSource;
import app.search.pricesubs.SubscriptionQueryFunction;
import app.search.subscription.BraraRiaPresenter2;
import app.search3.SearchFormStateProvider;
import app.search3.SearchLauncher;
import app.search3.SearchLauncherFactory;
import app.search3.SearchQuerySetter;
import app.search3.SearchQuerySetterFactory;
import brand.BrandFlagSource;
import chart.mapper.ChartDateUiStateMapper;
import chart.mapper.ChartDateUiStateMapperFactory;
import price.usecase.GetPriceChartState;
import pricechart.PriceChartPresenter;
import pricechart.PriceChartPresenterModule_Companion_ViewModelFactory;
import pricechart.PriceChartStore;
import pricemap.di.ComponentProvider;
import search.events.SearchEventListener;
import search.history.SearchHistory;
import search.pricechart.PriceChartPresenterFactory;
import search.query.QueryResultFactory;
import search.query.SourcedQueryResultFactory;
import search.tracking.SearchSessionAnalytics;
import search.tracking.SearchSessionAnalyticsFactory;
import search.transport.SearchTransportFilter;
import search.transport.SearchTransportFilterFactory;
import search.transport.TransportFilterModule_Companion_BerthRepositoryFactory;
import search.ui.mapper.CarrierSegmentMapper;
import search.ui.mapper.CarrierSegmentMapperFactory;
import search.ui.mapper.SearchMapperModule_Companion_RequirementsResolverFactory;
import search.ui.mapper.SearchPresenterModule_Companion_RouteGrouperFactory;
import search.ui.mapper.SearchResultGroupMapper;
import search.ui.mapper.SearchResultGroupMapperFactory;
import search.ui.mapper.SearchResultItemsBuilder;
import search.ui.mapper.SearchResultItemsBuilderFactory;
import search.ui.mapper.SearchTitleFormatter;
import search.ui.mapper.SearchTitleFormatterFactory;
import search.ui.mapper.SearchVariantDiffMapper;
import search.ui.mapper.SearchVariantDiffMapperFactory;
import subscriptions.analytics.SubscriptionAnalytics;
import suggest.GeoSuggests;

public final class ComponentFactory {
  /**
   * Returns a fresh Builder on each call; the builder keeps no state, and the dependencies arrive
   * only through build.
   */
  public static ScreenComponent.ComponentBuilder newBuilder() {
    return new Builder();
  }

  /**
   * Single-step builder: the whole graph is created in build, so there is nothing to configure
   * beforehand.
   */
  private static final class Builder implements ScreenComponent.ComponentBuilder {
    @Override
    public ScreenComponent build(SearchScreenDependencies dependencies) {
      // A null dependencies argument throws a NullPointerException here, before any provider is
      // wired.
      Preconditions.checkNotNull(dependencies);
      return new ComponentImpl(dependencies);
    }
  }

  /**
   * Holds one provider per dependency edge of the screen graph. The fields are assigned only in
   * the constructor's two init passes and never afterwards, so the wiring is fixed once
   * construction ends.
   */
  private static final class ComponentImpl implements ScreenComponent {
    private Provider<SearchController> profileSource;

    private Provider<SearchActions> settingsSource;

    private Provider<SearchEventListener> tokenSource;

    /**
     * The memoized node: DoubleCheck makes every get() return the same SearchEventHandler. The
     * results presenter, the app.component6 graph, ComponentModule and getFeatureApi therefore all
     * share one instance per component.
     */
    private Provider<SearchEventHandler> sessionStore;

    private Provider<GeoSuggests> networkClient;

    private Provider<AppConfigRepo> storage;

    private Provider<BrandFlagSource> analyticsTracker;

    private Provider<LocalizationSettingSupplier> timerSource;

    private Provider<LocaleSettingSupplier> authSource;

    private Provider<AppEnvironmentRepository> cryptoSource;

    private Provider<QueryAvailabilityFunction> dispatcherSource;

    private Provider<DateFormatter> preferencesSource;

    private Provider<SearchTitleFormatter> routeLoader;

    private Provider<CurrencyTool> contextSource;

    private Provider<SearchVariantDiffMapper> routeRegistry;

    private Provider<AirlinesRepo> hostSource;

    private Provider<CarrierSegmentMapper> routeTable;

    private Provider<SearchResultItemsBuilder> routeMatcher;

    private Provider<SearchResultGroupMapper> routeResolver;

    private Provider<SearchResultsPresenter> pathRouter;

    private Provider<Connectivity> mediaSource;

    private Provider<SearchFormStateProvider> playbackSource;

    private Provider<SearchHistory> queueSource;

    private Provider<SourcedQueryResultFactory> trackSource;

    private Provider<QueryResultFactory> trackCache;

    private Provider<SearchLauncher> playbackController;

    private Provider<SearchFormStore> queueRepository;

    private Provider<SearchQuerySetter> playbackState;

    private Provider<ChartDateUiStateMapper> imageLoader;

    private Provider<PriceChartAnalytics> imageCache;

    /**
     * Two different PriceChartPresenter types are in play. This field holds
     * search.pricechart.PriceChartPresenter, while textFormatter yields
     * pricechart.PriceChartPresenter.
     */
    private Provider<search.pricechart.PriceChartPresenter> imageRequester;

    private Provider<ComponentProvider> textSource;

    private Provider<GetPriceChartState> textParser;

    private Provider<PriceChartPresenter> textFormatter;

    private Provider<PriceChartStore> textRenderer;

    private Provider<SearchSessionRepository> localeSource;

    private Provider<SearchTransportFilter> downloadScheduler;

    private Provider<SubscriptionQueryFunction> dialogSource;

    private Provider<SearchSubscriptionStateSource> screenSource;

    private Provider<SubscriptionAnalytics> themeSource;

    private Provider<SearchSessionAnalytics> sessionAnalytics;

    private Provider<PriceSubsFilterChecker> lifecycleTracker;

    private Provider<BraraRiaInteractor> viewSource;

    private Provider<AccountView> accountSource;

    /**
     * Not a provider itself. It is built once in initFeatures and read only by
     * ComponentFactoryProvider.provide to derive uiFactory.
     */
    private app.component6.ComponentFactory uiRegistry;

    private Provider<app.component6.SearchResultsViewModel.Factory> uiFactory;

    /**
     * Built once in initFeatures and read only by app.inject.SubcomponentBuilder.create to derive
     * presenterSource.
     */
    private ComponentModule presenterFactory;

    private Provider<SearchResultsViewModel.Factory> presenterSource;

    /**
     * Kept for the interface getters, which read the parent directly rather than through the
     * provider fields.
     */
    private final SearchScreenDependencies parent;

    private final ComponentImpl self = this;

    private ComponentImpl(SearchScreenDependencies parentArg) {
      this.parent = parentArg;
      // Must run before initFeatures, which reads profileSource, storage, authSource,
      // contextSource, preferencesSource, sessionStore, pathRouter and other fields set here.
      // Swapping the two calls would hand null providers to the feature factories.
      initCore(parentArg);
      initFeatures(parentArg);
    }

    /**
     * Assigns providers in dependency order: each factory call receives only fields assigned on
     * earlier lines. For example, routeMatcher needs contextSource, routeRegistry and routeTable,
     * which are set just before it. Moving a line above its inputs would pass null.
     */
    private void initCore(SearchScreenDependencies parentArg) {
      this.profileSource = new ProfileProvider(parentArg);
      this.settingsSource = new SettingsProvider(parentArg);
      this.tokenSource = new TokenProvider(parentArg);
      // PairDependencyFactory receives the SearchController and SearchEventListener providers.
      // DoubleCheck defers creating the handler until the first get() and then reuses it.
      this.sessionStore = DoubleCheck.provider(PairDependencyFactory.create(profileSource, tokenSource));
      this.networkClient = new NetworkProvider(parentArg);
      this.storage = new StorageProvider(parentArg);
      this.analyticsTracker = new AnalyticsProvider(parentArg);
      this.timerSource = new TimerProvider(parentArg);
      this.authSource = new AuthProvider(parentArg);
      this.cryptoSource = new CryptoProvider(parentArg);
      this.dispatcherSource = new DispatcherProvider(parentArg);
      this.preferencesSource = new PreferencesProvider(parentArg);
      this.routeLoader = SearchTitleFormatterFactory.create(preferencesSource);
      this.contextSource = new ContextProvider(parentArg);
      this.routeRegistry = SearchVariantDiffMapperFactory.create(contextSource);
      this.hostSource = new HostProvider2(parentArg);
      this.routeTable = CarrierSegmentMapperFactory.create(hostSource);
      // The two argument-less creates come from module companions and need no parent dependency.
      // The other inputs are the currency provider and the two mappers built just above.
      this.routeMatcher = SearchResultItemsBuilderFactory.create(contextSource, routeRegistry, routeTable, SearchMapperModule_Companion_RequirementsResolverFactory.create(), ViewStateFactory_Factory.create());
      this.routeResolver = SearchResultGroupMapperFactory.create(storage, routeTable, contextSource);
      // Combines the parent-backed sources, the shared sessionStore, a companion route grouper and
      // the three mappers from the preceding lines. The argument order must follow
      // SearchResultsPresenterFactory.create's parameters.
      this.pathRouter = SearchResultsPresenterFactory.create(profileSource, networkClient, storage, analyticsTracker, timerSource, authSource, cryptoSource, dispatcherSource, sessionStore, SearchPresenterModule_Companion_RouteGrouperFactory.create(), routeLoader, routeMatcher, routeResolver);
      this.mediaSource = new MediaProvider(parentArg);
      this.playbackSource = new PlaybackProvider(parentArg);
      this.queueSource = new QueueProvider(parentArg);
      this.trackSource = new TrackProvider(parentArg);
      this.trackCache = new TrackCacheProvider(parentArg);
    }

    /**
     * Second pass, covering the price chart, transport filter, subscription analytics and the two
     * view-model graphs. It reuses core providers throughout, so it may only run after initCore.
     */
    private void initFeatures(SearchScreenDependencies parentArg) {
      // Mixes the connectivity, form-state, history and query-result providers set at the end of
      // initCore with the SearchController and LocaleSettingSupplier providers.
      this.playbackController = SearchLauncherFactory.create(mediaSource, playbackSource, profileSource, queueSource, trackSource, trackCache, authSource);
      this.queueRepository = new QueueRepositoryProvider(parentArg);
      // queueRepository must be assigned first. Both this setter and downloadScheduler read the
      // SearchFormStore provider.
      this.playbackState = SearchQuerySetterFactory.create(queueRepository);
      this.imageLoader = ChartDateUiStateMapperFactory.create(preferencesSource, contextSource);
      this.imageCache = new ImageCacheProvider(parentArg);
      this.imageRequester = PriceChartPresenterFactory.create(profileSource, imageCache);
      this.textSource = new TextProvider(parentArg);
      this.textParser = GetPriceChartState_Factory.create(textSource);
      // Combines the launcher, query setter, chart date mapper, chart presenter and chart-state
      // providers from the lines above with AppConfigRepo. textRenderer then wraps this provider
      // in PriceChartStore_Factory.
      this.textFormatter = PriceChartPresenterModule_Companion_ViewModelFactory.create(profileSource, playbackController, playbackState, imageLoader, imageRequester, textParser, storage);
      this.textRenderer = PriceChartStore_Factory.create(textFormatter);
      this.localeSource = new LocaleProvider(parentArg);
      this.downloadScheduler = SearchTransportFilterFactory.create(queueRepository, profileSource, authSource);
      this.dialogSource = new DialogProvider(parentArg);
      this.screenSource = new ScreenProvider(parentArg);
      this.themeSource = new ThemeProvider(parentArg);
      this.sessionAnalytics = SearchSessionAnalyticsFactory.create(profileSource, themeSource);
      // Needs only the AppConfigRepo provider.
      this.lifecycleTracker = PriceSubsFilterCheckerFactory.create(storage);
      this.viewSource = new ViewProvider(parentArg);
      this.accountSource = new AccountProvider(parentArg);
      // pathRouter is passed as the raw javax.inject.Provider type. Alongside it go the
      // PriceChartStore, the transport filter, the subscription sources, session analytics and the
      // account provider, all built earlier in this method.
      this.uiRegistry = app.component6.ComponentFactory.create(profileSource, settingsSource, sessionStore, (javax.inject.Provider) pathRouter, textRenderer, localeSource, downloadScheduler, dialogSource, screenSource, sessionAnalytics, lifecycleTracker, viewSource, accountSource);
      this.uiFactory = ComponentFactoryProvider.provide(uiRegistry);
      // Receives its own selection of the same parent-backed providers, plus the shared
      // sessionStore, the transport filter and a companion berth repository factory.
      this.presenterFactory = ComponentModule.create(storage, profileSource, preferencesSource, settingsSource, localeSource, sessionStore, networkClient, authSource, timerSource, downloadScheduler, analyticsTracker, cryptoSource, TransportFilterModule_Companion_BerthRepositoryFactory.create());
      this.presenterSource = app.inject.SubcomponentBuilder.create(presenterFactory);
    }

    @Override
    public BraraRiaPresenter2 getStore() {
      // Builds a BraraRiaPresenter2 through ScopeProvider.provide on every call, bypassing the
      // provider fields. A null ContentSupplier from the parent throws before provide runs.
      return ScopeProvider.provide(Preconditions.checkNotNullFromComponent(parent.getContentSupplier()));
    }

    @Override
    public CurrencyTool getResourcesProvider() {
      // Reads the same parent getter that contextSource uses, and throws a NullPointerException if
      // the parent returns null.
      return Preconditions.checkNotNullFromComponent(parent.getCurrencyTool());
    }

    @Override
    public SearchResultsViewModel.Factory getNavigatorHost() {
      // Asks the provider derived from presenterFactory on every call; no result is stored in this
      // class.
      return presenterSource.get();
    }

    @Override
    public app.component6.SearchResultsViewModel.Factory getRouterHost() {
      // Asks the provider derived from uiRegistry on every call; no result is stored in this
      // class.
      return uiFactory.get();
    }

    @Override
    public SearchFiltersViewModel getFeatureApi() {
      // Constructs a new SearchFiltersViewModel on every call. Only the SearchEventHandler is
      // shared across calls, through the memoized sessionStore. The other three arguments are read
      // from the parent and null-checked each time.
      return new SearchFiltersViewModel(sessionStore.get(), Preconditions.checkNotNullFromComponent(parent.getAppConfigRepo()), Preconditions.checkNotNullFromComponent(parent.getSearchController()), Preconditions.checkNotNullFromComponent(parent.getCurrencyTool()));
    }

    @Override
    public AirlinesRepo getAnalytics() {
      // Same parent getter that HostProvider2 feeds into CarrierSegmentMapperFactory.
      return Preconditions.checkNotNullFromComponent(parent.getAirlinesRepo());
    }

    /**
     * Parent-backed provider that caches nothing: each get() calls the parent getter again and
     * throws a NullPointerException if it returns null. The nested providers below follow the same
     * pattern unless noted.
     */
    private static final class ProfileProvider implements Provider<SearchController> {
      private final SearchScreenDependencies parent;

      ProfileProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchController get() {
        return Preconditions.checkNotNullFromComponent(parent.getSearchController());
      }
    }

    private static final class SettingsProvider implements Provider<SearchActions> {
      private final SearchScreenDependencies parent;

      SettingsProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchActions get() {
        return Preconditions.checkNotNullFromComponent(parent.getSearchActions());
      }
    }

    private static final class TokenProvider implements Provider<SearchEventListener> {
      private final SearchScreenDependencies parent;

      TokenProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchEventListener get() {
        return Preconditions.checkNotNullFromComponent(parent.getSearchEventListener());
      }
    }

    private static final class NetworkProvider implements Provider<GeoSuggests> {
      private final SearchScreenDependencies parent;

      NetworkProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public GeoSuggests get() {
        return Preconditions.checkNotNullFromComponent(parent.getGeoSuggests());
      }
    }

    private static final class StorageProvider implements Provider<AppConfigRepo> {
      private final SearchScreenDependencies parent;

      StorageProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public AppConfigRepo get() {
        return Preconditions.checkNotNullFromComponent(parent.getAppConfigRepo());
      }
    }

    /**
     * Supplies the BrandFlagSource from the parent's getFeatureFlagSource getter.
     */
    private static final class AnalyticsProvider implements Provider<BrandFlagSource> {
      private final SearchScreenDependencies parent;

      AnalyticsProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public BrandFlagSource get() {
        return Preconditions.checkNotNullFromComponent(parent.getFeatureFlagSource());
      }
    }

    private static final class TimerProvider implements Provider<LocalizationSettingSupplier> {
      private final SearchScreenDependencies parent;

      TimerProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public LocalizationSettingSupplier get() {
        return Preconditions.checkNotNullFromComponent(parent.getLocalizationSettingSupplier());
      }
    }

    private static final class AuthProvider implements Provider<LocaleSettingSupplier> {
      private final SearchScreenDependencies parent;

      AuthProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public LocaleSettingSupplier get() {
        return Preconditions.checkNotNullFromComponent(parent.getLocaleSettingSupplier());
      }
    }

    private static final class CryptoProvider implements Provider<AppEnvironmentRepository> {
      private final SearchScreenDependencies parent;

      CryptoProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public AppEnvironmentRepository get() {
        return Preconditions.checkNotNullFromComponent(parent.getAppEnvironmentRepository());
      }
    }

    private static final class DispatcherProvider implements Provider<QueryAvailabilityFunction> {
      private final SearchScreenDependencies parent;

      DispatcherProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public QueryAvailabilityFunction get() {
        return Preconditions.checkNotNullFromComponent(parent.getQueryAvailabilityFunction());
      }
    }

    private static final class PreferencesProvider implements Provider<DateFormatter> {
      private final SearchScreenDependencies parent;

      PreferencesProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public DateFormatter get() {
        return Preconditions.checkNotNullFromComponent(parent.getDateFormatter());
      }
    }

    private static final class ContextProvider implements Provider<CurrencyTool> {
      private final SearchScreenDependencies parent;

      ContextProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public CurrencyTool get() {
        return Preconditions.checkNotNullFromComponent(parent.getCurrencyTool());
      }
    }

    /**
     * Backs hostSource, which feeds the carrier segment mapper.
     */
    private static final class HostProvider2 implements Provider<AirlinesRepo> {
      private final SearchScreenDependencies parent;

      HostProvider2(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public AirlinesRepo get() {
        return Preconditions.checkNotNullFromComponent(parent.getAirlinesRepo());
      }
    }

    private static final class MediaProvider implements Provider<Connectivity> {
      private final SearchScreenDependencies parent;

      MediaProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public Connectivity get() {
        return Preconditions.checkNotNullFromComponent(parent.getConnectivity());
      }
    }

    private static final class PlaybackProvider implements Provider<SearchFormStateProvider> {
      private final SearchScreenDependencies parent;

      PlaybackProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchFormStateProvider get() {
        return Preconditions.checkNotNullFromComponent(parent.getSearchFormStateProvider());
      }
    }

    private static final class QueueProvider implements Provider<SearchHistory> {
      private final SearchScreenDependencies parent;

      QueueProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchHistory get() {
        return Preconditions.checkNotNullFromComponent(parent.getSearchHistory());
      }
    }

    private static final class TrackProvider implements Provider<SourcedQueryResultFactory> {
      private final SearchScreenDependencies parent;

      TrackProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SourcedQueryResultFactory get() {
        return Preconditions.checkNotNullFromComponent(parent.getSourcedQueryResultFactory());
      }
    }

    private static final class TrackCacheProvider implements Provider<QueryResultFactory> {
      private final SearchScreenDependencies parent;

      TrackCacheProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public QueryResultFactory get() {
        return Preconditions.checkNotNullFromComponent(parent.getQueryResultFactory());
      }
    }

    private static final class QueueRepositoryProvider implements Provider<SearchFormStore> {
      private final SearchScreenDependencies parent;

      QueueRepositoryProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchFormStore get() {
        return Preconditions.checkNotNullFromComponent(parent.getSearchFormStore());
      }
    }

    /**
     * The only nested provider that reads two parent getters. Both are null-checked before the
     * constructor runs, so a null from either stops construction.
     */
    private static final class ImageCacheProvider implements Provider<PriceChartAnalytics> {
      private final SearchScreenDependencies parent;

      ImageCacheProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      // A new PriceChartAnalytics per call, over the parent's event logger and search session.
      @Override
      public PriceChartAnalytics get() {
        return new PriceChartAnalytics(Preconditions.checkNotNullFromComponent(parent.getAnalyticsEventLogger()), Preconditions.checkNotNullFromComponent(parent.getSearchController()));
      }
    }

    /**
     * Backs textSource, the single input of GetPriceChartState_Factory.
     */
    private static final class TextProvider implements Provider<ComponentProvider> {
      private final SearchScreenDependencies parent;

      TextProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public ComponentProvider get() {
        return Preconditions.checkNotNullFromComponent(parent.getComponentProvider());
      }
    }

    /**
     * Backs localeSource, which both the app.component6 graph and ComponentModule receive.
     */
    private static final class LocaleProvider implements Provider<SearchSessionRepository> {
      private final SearchScreenDependencies parent;

      LocaleProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchSessionRepository get() {
        return Preconditions.checkNotNullFromComponent(parent.getSearchSessionRepository());
      }
    }

    private static final class DialogProvider implements Provider<SubscriptionQueryFunction> {
      private final SearchScreenDependencies parent;

      DialogProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SubscriptionQueryFunction get() {
        return Preconditions.checkNotNullFromComponent(parent.getSubscriptionQueryFunction());
      }
    }

    private static final class ScreenProvider implements Provider<SearchSubscriptionStateSource> {
      private final SearchScreenDependencies parent;

      ScreenProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchSubscriptionStateSource get() {
        return Preconditions.checkNotNullFromComponent(parent.getSearchSubscriptionStateSource());
      }
    }

    /**
     * Its SubscriptionAnalytics is combined with the SearchController provider in
     * SearchSessionAnalyticsFactory.
     */
    private static final class ThemeProvider implements Provider<SubscriptionAnalytics> {
      private final SearchScreenDependencies parent;

      ThemeProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SubscriptionAnalytics get() {
        return Preconditions.checkNotNullFromComponent(parent.getSubscriptionAnalytics());
      }
    }

    /**
     * Supplies the BraraRiaInteractor handed to the app.component6 graph.
     */
    private static final class ViewProvider implements Provider<BraraRiaInteractor> {
      private final SearchScreenDependencies parent;

      ViewProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public BraraRiaInteractor get() {
        return Preconditions.checkNotNullFromComponent(parent.getBraraRiaInteractor());
      }
    }

    /**
     * Reads the parent's getAccount. Its provider is used only as the last argument to the
     * app.component6 graph.
     */
    private static final class AccountProvider implements Provider<AccountView> {
      private final SearchScreenDependencies parent;

      AccountProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public AccountView get() {
        return Preconditions.checkNotNullFromComponent(parent.getAccount());
      }
    }
  }
}

package app.component8;

import af.c_2;
import af.g_2;
import af.h_2;
import account.AccountView;
import airline.api.AirlinesRepo;
import app.analytics.AnalyticsTracker;
import app.component6.ComponentFactoryProvider;
import app.config5.AppConfigRepo;
import app.environment.AppEnvironmentRepository;
import app.currency.CurrencyTool;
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
import flags.FlagSource;
import pricechart.mapper.ChartDateUiStateMapper;
import pricechart.mapper.ChartDateUiStateMapperFactory;
import pricechart.domain.GetPriceChartState;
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
  public static ScreenComponent.ComponentBuilder newBuilder() {
    return new Builder();
  }

  private static final class Builder implements ScreenComponent.ComponentBuilder {
    @Override
    public ScreenComponent build(SearchScreenDependencies dependencies) {
      g_2.a(dependencies);
      return new ComponentImpl(dependencies);
    }
  }

  private static final class ComponentImpl implements ScreenComponent {
    private h_2<SearchController> profileSource;

    private h_2<SearchActions> settingsSource;

    private h_2<SearchEventListener> tokenSource;

    private h_2<SearchEventHandler> sessionStore;

    private h_2<GeoSuggests> networkClient;

    private h_2<AppConfigRepo> storage;

    private h_2<FlagSource> analyticsTracker;

    private h_2<LocalizationSettingSupplier> timerSource;

    private h_2<LocaleSettingSupplier> authSource;

    private h_2<AppEnvironmentRepository> cryptoSource;

    private h_2<QueryAvailabilityFunction> dispatcherSource;

    private h_2<DateFormatter> preferencesSource;

    private h_2<SearchTitleFormatter> routeLoader;

    private h_2<CurrencyTool> contextSource;

    private h_2<SearchVariantDiffMapper> routeRegistry;

    private h_2<AirlinesRepo> hostSource;

    private h_2<CarrierSegmentMapper> routeTable;

    private h_2<SearchResultItemsBuilder> routeMatcher;

    private h_2<SearchResultGroupMapper> routeResolver;

    private h_2<SearchResultsPresenter> pathRouter;

    private h_2<Connectivity> mediaSource;

    private h_2<SearchFormStateProvider> playbackSource;

    private h_2<SearchHistory> queueSource;

    private h_2<SourcedQueryResultFactory> trackSource;

    private h_2<QueryResultFactory> trackCache;

    private h_2<SearchLauncher> playbackController;

    private h_2<SearchFormStore> queueRepository;

    private h_2<SearchQuerySetter> playbackState;

    private h_2<ChartDateUiStateMapper> imageLoader;

    private h_2<AnalyticsTracker> imageCache;

    private h_2<search.pricechart.PriceChartPresenter> imageRequester;

    private h_2<ComponentProvider> textSource;

    private h_2<GetPriceChartState> textParser;

    private h_2<PriceChartPresenter> textFormatter;

    private h_2<PriceChartStore> textRenderer;

    private h_2<SearchSessionRepository> localeSource;

    private h_2<SearchTransportFilter> downloadScheduler;

    private h_2<SubscriptionQueryFunction> dialogSource;

    private h_2<SearchSubscriptionStateSource> screenSource;

    private h_2<SubscriptionAnalytics> themeSource;

    private h_2<SearchSessionAnalytics> sessionAnalytics;

    private h_2<PriceSubsFilterChecker> lifecycleTracker;

    private h_2<BraraRiaInteractor> viewSource;

    private h_2<AccountView> accountSource;

    private app.component6.ComponentFactory uiRegistry;

    private h_2<app.component6.SearchResultsViewModel.Factory> uiFactory;

    private ComponentModule presenterFactory;

    private h_2<SearchResultsViewModel.Factory> presenterSource;

    private final SearchScreenDependencies parent;

    private final ComponentImpl self = this;

    private ComponentImpl(SearchScreenDependencies parentArg) {
      this.parent = parentArg;
      initCore(parentArg);
      initFeatures(parentArg);
    }

    private void initCore(SearchScreenDependencies parentArg) {
      this.profileSource = new ProfileProvider(parentArg);
      this.settingsSource = new SettingsProvider(parentArg);
      this.tokenSource = new TokenProvider(parentArg);
      this.sessionStore = c_2.b(PairDependencyFactory.create(profileSource, tokenSource));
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
      this.routeMatcher = SearchResultItemsBuilderFactory.create(contextSource, routeRegistry, routeTable, SearchMapperModule_Companion_RequirementsResolverFactory.create(), ViewStateFactory_Factory.create());
      this.routeResolver = SearchResultGroupMapperFactory.create(storage, routeTable, contextSource);
      this.pathRouter = SearchResultsPresenterFactory.create(profileSource, networkClient, storage, analyticsTracker, timerSource, authSource, cryptoSource, dispatcherSource, sessionStore, SearchPresenterModule_Companion_RouteGrouperFactory.create(), routeLoader, routeMatcher, routeResolver);
      this.mediaSource = new MediaProvider(parentArg);
      this.playbackSource = new PlaybackProvider(parentArg);
      this.queueSource = new QueueProvider(parentArg);
      this.trackSource = new TrackProvider(parentArg);
      this.trackCache = new TrackCacheProvider(parentArg);
    }

    private void initFeatures(SearchScreenDependencies parentArg) {
      this.playbackController = SearchLauncherFactory.create(mediaSource, playbackSource, profileSource, queueSource, trackSource, trackCache, authSource);
      this.queueRepository = new QueueRepositoryProvider(parentArg);
      this.playbackState = SearchQuerySetterFactory.create(queueRepository);
      this.imageLoader = ChartDateUiStateMapperFactory.create(preferencesSource, contextSource);
      this.imageCache = new ImageCacheProvider(parentArg);
      this.imageRequester = PriceChartPresenterFactory.create(profileSource, imageCache);
      this.textSource = new TextProvider(parentArg);
      this.textParser = GetPriceChartState_Factory.create(textSource);
      this.textFormatter = PriceChartPresenterModule_Companion_ViewModelFactory.create(profileSource, playbackController, playbackState, imageLoader, imageRequester, textParser, storage);
      this.textRenderer = PriceChartStore_Factory.create(textFormatter);
      this.localeSource = new LocaleProvider(parentArg);
      this.downloadScheduler = SearchTransportFilterFactory.create(queueRepository, profileSource, authSource);
      this.dialogSource = new DialogProvider(parentArg);
      this.screenSource = new ScreenProvider(parentArg);
      this.themeSource = new ThemeProvider(parentArg);
      this.sessionAnalytics = SearchSessionAnalyticsFactory.create(profileSource, themeSource);
      this.lifecycleTracker = PriceSubsFilterCheckerFactory.create(storage);
      this.viewSource = new ViewProvider(parentArg);
      this.accountSource = new AccountProvider(parentArg);
      this.uiRegistry = app.component6.ComponentFactory.create(profileSource, settingsSource, sessionStore, (rh.a_2) pathRouter, textRenderer, localeSource, downloadScheduler, dialogSource, screenSource, sessionAnalytics, lifecycleTracker, viewSource, accountSource);
      this.uiFactory = ComponentFactoryProvider.provide(uiRegistry);
      this.presenterFactory = ComponentModule.create(storage, profileSource, preferencesSource, settingsSource, localeSource, sessionStore, networkClient, authSource, timerSource, downloadScheduler, analyticsTracker, cryptoSource, TransportFilterModule_Companion_BerthRepositoryFactory.create());
      this.presenterSource = app.inject.SubcomponentBuilder_Factory.create(presenterFactory);
    }

    @Override
    public BraraRiaPresenter2 getStore() {
      return ScopeProvider.provide(g_2.c(parent.getSuggestRepository()));
    }

    @Override
    public CurrencyTool getResourcesProvider() {
      return g_2.c(parent.getDispatchers2());
    }

    @Override
    public SearchResultsViewModel.Factory getNavigatorHost() {
      return presenterSource.get();
    }

    @Override
    public app.component6.SearchResultsViewModel.Factory getRouterHost() {
      return uiFactory.get();
    }

    @Override
    public SearchFiltersViewModel getFeatureApi() {
      return new SearchFiltersViewModel(sessionStore.get(), g_2.c(parent.getStringResolver()), g_2.c(parent.getAnalyticsTracker3()), g_2.c(parent.getDispatchers2()));
    }

    @Override
    public AirlinesRepo getAnalytics() {
      return g_2.c(parent.getEventBus2());
    }

    private static final class ProfileProvider implements h_2<SearchController> {
      private final SearchScreenDependencies parent;

      ProfileProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchController get() {
        return g_2.c(parent.getAnalyticsTracker3());
      }
    }

    private static final class SettingsProvider implements h_2<SearchActions> {
      private final SearchScreenDependencies parent;

      SettingsProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchActions get() {
        return g_2.c(parent.getSearchActions());
      }
    }

    private static final class TokenProvider implements h_2<SearchEventListener> {
      private final SearchScreenDependencies parent;

      TokenProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchEventListener get() {
        return g_2.c(parent.getImageLoader2());
      }
    }

    private static final class NetworkProvider implements h_2<GeoSuggests> {
      private final SearchScreenDependencies parent;

      NetworkProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public GeoSuggests get() {
        return g_2.c(parent.getPaymentGateway());
      }
    }

    private static final class StorageProvider implements h_2<AppConfigRepo> {
      private final SearchScreenDependencies parent;

      StorageProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public AppConfigRepo get() {
        return g_2.c(parent.getStringResolver());
      }
    }

    private static final class AnalyticsProvider implements h_2<FlagSource> {
      private final SearchScreenDependencies parent;

      AnalyticsProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public FlagSource get() {
        return g_2.c(parent.getLocalStorage2());
      }
    }

    private static final class TimerProvider implements h_2<LocalizationSettingSupplier> {
      private final SearchScreenDependencies parent;

      TimerProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public LocalizationSettingSupplier get() {
        return g_2.c(parent.getNetworkProvider());
      }
    }

    private static final class AuthProvider implements h_2<LocaleSettingSupplier> {
      private final SearchScreenDependencies parent;

      AuthProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public LocaleSettingSupplier get() {
        return g_2.c(parent.getApi2());
      }
    }

    private static final class CryptoProvider implements h_2<AppEnvironmentRepository> {
      private final SearchScreenDependencies parent;

      CryptoProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public AppEnvironmentRepository get() {
        return g_2.c(parent.provideLocationService());
      }
    }

    private static final class DispatcherProvider implements h_2<QueryAvailabilityFunction> {
      private final SearchScreenDependencies parent;

      DispatcherProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public QueryAvailabilityFunction get() {
        return g_2.c(parent.getConfigRepository());
      }
    }

    private static final class PreferencesProvider implements h_2<DateFormatter> {
      private final SearchScreenDependencies parent;

      PreferencesProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public DateFormatter get() {
        return g_2.c(parent.getBookingRouter());
      }
    }

    private static final class ContextProvider implements h_2<CurrencyTool> {
      private final SearchScreenDependencies parent;

      ContextProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public CurrencyTool get() {
        return g_2.c(parent.getDispatchers2());
      }
    }

    private static final class HostProvider2 implements h_2<AirlinesRepo> {
      private final SearchScreenDependencies parent;

      HostProvider2(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public AirlinesRepo get() {
        return g_2.c(parent.getEventBus2());
      }
    }

    private static final class MediaProvider implements h_2<Connectivity> {
      private final SearchScreenDependencies parent;

      MediaProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public Connectivity get() {
        return g_2.c(parent.getNetworkClient3());
      }
    }

    private static final class PlaybackProvider implements h_2<SearchFormStateProvider> {
      private final SearchScreenDependencies parent;

      PlaybackProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchFormStateProvider get() {
        return g_2.c(parent.getDeepLinkParser());
      }
    }

    private static final class QueueProvider implements h_2<SearchHistory> {
      private final SearchScreenDependencies parent;

      QueueProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchHistory get() {
        return g_2.c(parent.getFavoritesStore());
      }
    }

    private static final class TrackProvider implements h_2<SourcedQueryResultFactory> {
      private final SearchScreenDependencies parent;

      TrackProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SourcedQueryResultFactory get() {
        return g_2.c(parent.getPromoProvider());
      }
    }

    private static final class TrackCacheProvider implements h_2<QueryResultFactory> {
      private final SearchScreenDependencies parent;

      TrackCacheProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public QueryResultFactory get() {
        return g_2.c(parent.getPromoInteractor());
      }
    }

    private static final class QueueRepositoryProvider implements h_2<SearchFormStore> {
      private final SearchScreenDependencies parent;

      QueueRepositoryProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchFormStore get() {
        return g_2.c(parent.getNotificationCenter());
      }
    }

    private static final class ImageCacheProvider implements h_2<AnalyticsTracker> {
      private final SearchScreenDependencies parent;

      ImageCacheProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public AnalyticsTracker get() {
        return g_2.c(parent.getAnalyticsTracker2());
      }
    }

    private static final class TextProvider implements h_2<ComponentProvider> {
      private final SearchScreenDependencies parent;

      TextProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public ComponentProvider get() {
        return g_2.c(parent.getPriceFormatter());
      }
    }

    private static final class LocaleProvider implements h_2<SearchSessionRepository> {
      private final SearchScreenDependencies parent;

      LocaleProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchSessionRepository get() {
        return g_2.c(parent.getSearchRouter2());
      }
    }

    private static final class DialogProvider implements h_2<SubscriptionQueryFunction> {
      private final SearchScreenDependencies parent;

      DialogProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SubscriptionQueryFunction get() {
        return g_2.c(parent.getDispatchers());
      }
    }

    private static final class ScreenProvider implements h_2<SearchSubscriptionStateSource> {
      private final SearchScreenDependencies parent;

      ScreenProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SearchSubscriptionStateSource get() {
        return g_2.c(parent.getDateFormatter());
      }
    }

    private static final class ThemeProvider implements h_2<SubscriptionAnalytics> {
      private final SearchScreenDependencies parent;

      ThemeProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public SubscriptionAnalytics get() {
        return g_2.c(parent.getImageLoader());
      }
    }

    private static final class ViewProvider implements h_2<BraraRiaInteractor> {
      private final SearchScreenDependencies parent;

      ViewProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public BraraRiaInteractor get() {
        return g_2.c(parent.getSettingsStore());
      }
    }

    private static final class AccountProvider implements h_2<AccountView> {
      private final SearchScreenDependencies parent;

      AccountProvider(SearchScreenDependencies parentArg) {
        this.parent = parentArg;
      }

      @Override
      public AccountView get() {
        return g_2.c(parent.getAccount());
      }
    }
  }
}

/*
 * Builds the itinerary screen's injector: factory().create rejects null deps, and InjectorImpl
 * wraps nine deps getters in lambda providers during initialize. Injecting ItineraryFragment gives
 * it two new view model factories. Each create call pulls fresh values from those providers and
 * builds two helpers anew, so nothing is cached between view models or between injections.
 */
package app.injection5;

import airline.api.AirlinesRepo;
import app.config5.AppConfigRepo;
import app.filters.SearchController;
import app.filters.SearchSessionRepository;
import app.itinerary.analytics.SearchItineraryAnalytics;
import app.itinerary.tracking.ItineraryAnalytics;
import app.util4.TicketUrlBuilder;
import app.vallanex.AnalyticsTracker;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import currency.CurrencyTool;
import dagger.internal.Preconditions;
import environment.AppEnvironmentRepository;
import itinerary.ItineraryDetailsViewModel;
import itinerary.ItineraryFragment;
import itinerary.SelectionViewModel;
import itinerary.external.ItineraryExternalNavigation;
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams;

/**
 * The itinerary screen's graph, built from the Dependencies of the host that shows it. Its view
 * models' factories read every binding from those deps: the screens the itinerary opens outside
 * itself are the pricing deps, its analytics the feature deps, and the share URL builder comes
 * from EnvironmentModule over the deps' environment.
 */
public final class DaggerInjector {
  private DaggerInjector() {
  }

  public static Injector.InjectorBuilder factory() {
    return new Factory();
  }

  private static final class Factory implements Injector.InjectorBuilder {
    @Override
    public Injector create(Dependencies deps) {
      // Null deps fail at creation, before any provider exists.
      Preconditions.checkNotNull(deps);
      return new InjectorImpl(deps);
    }
  }

  private static final class InjectorImpl implements Injector {
    private final Dependencies dependencies;

    private final InjectorImpl injectorImpl = this;

    private javax.inject.Provider<SearchController> searchControllerProvider;

    private javax.inject.Provider<ItineraryAnalytics> itineraryAnalyticsProvider;

    private javax.inject.Provider<AppConfigRepo> appConfigRepoProvider;

    private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    private javax.inject.Provider<ItineraryExternalNavigation> itineraryExternalNavigationProvider;

    private javax.inject.Provider<SearchSessionRepository> searchSessionRepositoryProvider;

    private javax.inject.Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

    private javax.inject.Provider<AirlinesRepo> airlinesRepoProvider;

    private javax.inject.Provider<CurrencyTool> currencyToolProvider;

    private InjectorImpl(Dependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      // The providers are set up once here. They hold dependenciesParam and call its getters only
      // when get runs.
      initialize(dependenciesParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Dependencies dependenciesParam) {
      // Each lambda calls its getter on every get, and checkNotNullFromComponent throws a
      // NullPointerException on a null result. Some types come from getters of other names:
      // AppConfigRepo from getStringResolver and AnalyticsTracker from getPaymentDeps.
      this.searchControllerProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getSearchController());
      this.itineraryAnalyticsProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getFeatureDeps());
      this.appConfigRepoProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getStringResolver());
      this.analyticsTrackerProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getPaymentDeps());
      this.itineraryExternalNavigationProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getPricingDeps());
      this.searchSessionRepositoryProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getSearchSessionRepository());
      this.appEnvironmentRepositoryProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.provideAppEnvironmentRepository());
      this.airlinesRepoProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getAirlinesRepo());
      this.currencyToolProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getCurrencyTool());
    }

    // Unscoped: each view model gets a new wrapper over the search and the feature analytics.
    private SearchItineraryAnalytics searchItineraryAnalytics() {
      return new SearchItineraryAnalytics(searchControllerProvider.get(), itineraryAnalyticsProvider.get());
    }

    private TicketUrlBuilder ticketUrlBuilder() {
      // Asks EnvironmentModule again on every call, with the environment repository fetched at
      // that moment.
      return EnvironmentModule.INSTANCE.provideEnvironment(appEnvironmentRepositoryProvider.get());
    }

    /**
     * The selection view model takes the Search params plus nine values in fixed order.
     * searchItineraryAnalytics and ticketUrlBuilder run on each create; the rest come straight
     * from providers.
     */
    private SelectionViewModel.SelectionViewModelFactory selectionViewModelFactory() {
      return new SelectionViewModel.SelectionViewModelFactory() {
        @Override
        public SelectionViewModel create(ItineraryScreenParams.Search params) {
          return new SelectionViewModel(params, searchControllerProvider.get(), searchItineraryAnalytics(), appConfigRepoProvider.get(), analyticsTrackerProvider.get(), itineraryExternalNavigationProvider.get(), searchSessionRepositoryProvider.get(), ticketUrlBuilder(), airlinesRepoProvider.get(), currencyToolProvider.get());
        }
      };
    }

    /**
     * The details view model takes the Log params and four values: the analytics wrapper, the app
     * config, the external navigation and the airlines. It reaches the search controller only
     * through that wrapper.
     */
    private ItineraryDetailsViewModel.ItineraryDetailsFactory itineraryDetailsFactory() {
      return new ItineraryDetailsViewModel.ItineraryDetailsFactory() {
        @Override
        public ItineraryDetailsViewModel create(ItineraryScreenParams.Log params) {
          return new ItineraryDetailsViewModel(params, searchItineraryAnalytics(), appConfigRepoProvider.get(), itineraryExternalNavigationProvider.get(), airlinesRepoProvider.get());
        }
      };
    }

    @Override
    public void inject(ItineraryFragment target) {
      injectItineraryFragment(target);
    }

    /**
     * Returns the instance so calls can chain; inject drops the result, which the annotation
     * allows.
     */
    @CanIgnoreReturnValue
    private ItineraryFragment injectItineraryFragment(ItineraryFragment instance) {
      // The legacy-named field gets the details factory and itineraryViewModelFactory gets the
      // selection one. Both factories are new on each inject.
      instance.itineraryLegacyViewModelFactory = itineraryDetailsFactory();
      instance.itineraryViewModelFactory = selectionViewModelFactory();
      return instance;
    }
  }
}
